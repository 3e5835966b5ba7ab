/*
 * Holds a response code and a data object that wraps the list of shop entries, so callers reach
 * the rows through getData().getList(). Each entry carries a name, an address, a phone number, a
 * main image URL, three int counters, a distance and coordinates. All fields have plain getters
 * and setters, and nothing here computes or checks a value.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of shops, as CarShopLogic parses it for CarShopAdapter's rows.
 */
public class CarShopBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	/**
	 * A single wrapper object, not the list itself; both it and its list may be null until set.
	 */
	private CarShopDataBean data;

	/**
	 * Implements Serializable directly, while the list entries extend BaseBean; both declare a
	 * serialVersionUID.
	 */
	public static class CarShopDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<CarShopDataListBean> list;

		public List<CarShopDataListBean> getList() {
			return list;
		}

		public void setList(List<CarShopDataListBean> list) {
			this.list = list;
		}

	}

	public static class CarShopDataListBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		private String name;
		private String address;
		private String phone;
		private String main_image;
		/**
		 * The three counters are ints that default to 0 when a value is missing.
		 */
		private int comments;
		private int orders;
		private int styles;
		/**
		 * Stored as given; nothing here converts or rounds the distance.
		 */
		private double distance;
		/**
		 * Raw coordinates with no range check.
		 */
		private double lat;
		private double lng;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getMain_image() {
			return main_image;
		}

		public void setMain_image(String main_image) {
			this.main_image = main_image;
		}

		public int getComments() {
			return comments;
		}

		public void setComments(int comments) {
			this.comments = comments;
		}

		public int getOrders() {
			return orders;
		}

		public void setOrders(int orders) {
			this.orders = orders;
		}

		public int getStyles() {
			return styles;
		}

		public void setStyles(int styles) {
			this.styles = styles;
		}

		public double getDistance() {
			return distance;
		}

		public void setDistance(double distance) {
			this.distance = distance;
		}

		public double getLat() {
			return lat;
		}

		public void setLat(double lat) {
			this.lat = lat;
		}

		public double getLng() {
			return lng;
		}

		public void setLng(double lng) {
			this.lng = lng;
		}

	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public CarShopDataBean getData() {
		return data;
	}

	public void setData(CarShopDataBean data) {
		this.data = data;
	}

}
