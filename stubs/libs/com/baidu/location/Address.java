// Stand-in for the Baidu location SDK (a device service no registry serves): the address parts of a fix.
package com.baidu.location;

public class Address {

    public final String province;
    public final String city;
    public final String street;

    public Address(String province, String city, String street) {
        this.province = province;
        this.city = city;
        this.street = street;
    }
}
