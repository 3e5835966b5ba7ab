// Stand-in for the Baidu search SDK (a geo service no registry serves): a point of interest.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
