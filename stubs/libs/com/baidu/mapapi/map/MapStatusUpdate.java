// Stand-in for the Baidu map SDK (a map renderer no registry serves): a change of the map's status, made by
// MapStatusUpdateFactory: a new centre, or a step of the zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    private final LatLng target;
    private final float zoomBy;

    MapStatusUpdate(LatLng target, float zoomBy) {
        this.target = target;
        this.zoomBy = zoomBy;
    }

    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target != null ? target : status.target, status.zoom + zoomBy);
    }
}
