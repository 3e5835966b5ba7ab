/*
 * Holds a response code and one shop detail object. The object carries the shop's text fields
 * (name, address, phone, content, vouchers and main image URL), three int counters, a favourite
 * flag and coordinates. Every field has a plain getter and setter, so any meaning of a value is
 * decided by the code that reads it.
 */
package com.fast.easy.repair.wang.bean;

/**
 * Reply of /shop/get: one shop; is_style is 1 when the user has it among the favourites.
 */
public class CarShopDetailBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	/**
	 * A single object rather than a list; it is null until set.
	 */
	private CarShopDetailDataBean data;

	public static class CarShopDetailDataBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		private String name;
		private String address;
		private String phone;
		private String content;
		/**
		 * Kept as one String, not a list, so any splitting is left to the caller.
		 */
		private String vouchers;
		private String main_image;
		private int comments;
		/**
		 * The int fields default to 0 when they are missing.
		 */
		private int sale_point;
		private int orders;
		/**
		 * An int flag, not a boolean, so callers compare it against a number; an absent value
		 * reads as 0.
		 */
		private int is_style;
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

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getVouchers() {
			return vouchers;
		}

		public void setVouchers(String vouchers) {
			this.vouchers = vouchers;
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

		public int getSale_point() {
			return sale_point;
		}

		public void setSale_point(int sale_point) {
			this.sale_point = sale_point;
		}

		public int getOrders() {
			return orders;
		}

		public void setOrders(int orders) {
			this.orders = orders;
		}

		public int getIs_style() {
			return is_style;
		}

		public void setIs_style(int is_style) {
			this.is_style = is_style;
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

	public CarShopDetailDataBean getData() {
		return data;
	}

	public void setData(CarShopDetailDataBean data) {
		this.data = data;
	}

}
