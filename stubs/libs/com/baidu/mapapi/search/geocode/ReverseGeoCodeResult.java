// Stand-in for the Baidu search SDK (a geo service no registry serves): the address of a point, its province and
// city, and the points of interest around it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class ReverseGeoCodeResult {

    public static class AddressComponent {

        public String province;
        public String city;
    }

    private final String address;
    private final LatLng location;
    private final AddressComponent addressDetail;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(String address, LatLng location, AddressComponent addressDetail, List<PoiInfo> poiList) {
        this.address = address;
        this.location = location;
        this.addressDetail = addressDetail;
        this.poiList = poiList;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
