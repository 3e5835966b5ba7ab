// Stand-in for the Baidu map SDK (a map renderer no registry serves): turns a point on the MapView into map
// coordinates. The map's centre lies at the middle of the view, and a pixel spans 360 / (256 * 2^zoom) degrees.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double degreesPerPixel = 360 / (256 * Math.pow(2, status.zoom));
        return new LatLng(status.target.latitude - (point.y - map.mapView.getHeight() / 2) * degreesPerPixel,
                status.target.longitude + (point.x - map.mapView.getWidth() / 2) * degreesPerPixel);
    }
}
