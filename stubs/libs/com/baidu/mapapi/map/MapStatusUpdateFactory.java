// Stand-in for the Baidu map SDK (a map renderer no registry serves): makes the status changes the code asks for.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng, 0f);
    }

    public static MapStatusUpdate zoomBy(float amount) {
        return new MapStatusUpdate(null, amount);
    }
}
