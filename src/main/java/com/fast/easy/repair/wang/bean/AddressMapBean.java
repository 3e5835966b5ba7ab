/*
 * Holds a place picked on a map as plain fields, each with a getter and setter and no checks. It
 * extends BaseBean and declares serialVersionUID, which fixes the stream version whenever the
 * object is serialized.
 */
package com.fast.easy.repair.wang.bean;

/**
 * A place picked on the map: its address, name, position, province and city.
 */
public class AddressMapBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Plain doubles that default to 0.0, so a place whose position was never set reads as 0, 0
	 * rather than as missing.
	 */
	private double latitude;
	private double longitude;
	/**
	 * The string fields stay null until set.
	 */
	private String address;
	private String name;
	private String province;
	private String city;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

}
