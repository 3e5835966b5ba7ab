// Stand-in for the Baidu location SDK (a device service no registry serves): one fix, with the coordinates,
// accuracy radius and address as callers read them.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final Address address;

    public BDLocation(double latitude, double longitude, float radius, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address.province + address.city + address.street;
    }

    public String getProvince() {
        return address.province;
    }

    public String getCity() {
        return address.city;
    }
}
