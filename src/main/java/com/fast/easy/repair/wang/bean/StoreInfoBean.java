/*
 * Holds a parsed store reply: an int code and one store record with its name, phone, address,
 * text, service items, place and coordinates. The place comes as paired ids and names for city and
 * area, and the position as two doubles. There is no logic here, and a null data object has to be
 * handled by the caller.
 */
package com.fast.easy.repair.wang.bean;

/**
 * Reply of /shop/getShop: the user's store, or null data when there is none yet.
 */
public class StoreInfoBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	/**
	 * Null until set; readers must test it before asking for any store field.
	 */
	private StoreInfoDataBean data;

	public static class StoreInfoDataBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		private int id;
		private String name;
		private String phone;
		private String address;
		private String content;
		/**
		 * items and items_name are each kept as a single string, and nothing here splits them into
		 * separate items.
		 */
		private String items;
		private String items_name;
		/**
		 * City and area each have an int id beside the name; the ids default to 0 when absent.
		 */
		private int city_id;
		private String city_name;
		private int area_id;
		private String area_name;
		/**
		 * Latitude and longitude as doubles; both stay 0.0 when absent, which is a real point on
		 * the globe, so 0.0 cannot mark a missing position.
		 */
		private double lat;
		private double lng;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getItems() {
			return items;
		}

		public void setItems(String items) {
			this.items = items;
		}

		public String getItems_name() {
			return items_name;
		}

		public void setItems_name(String items_name) {
			this.items_name = items_name;
		}

		public int getCity_id() {
			return city_id;
		}

		public void setCity_id(int city_id) {
			this.city_id = city_id;
		}

		public String getCity_name() {
			return city_name;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}

		public int getArea_id() {
			return area_id;
		}

		public void setArea_id(int area_id) {
			this.area_id = area_id;
		}

		public String getArea_name() {
			return area_name;
		}

		public void setArea_name(String area_name) {
			this.area_name = area_name;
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

	public StoreInfoDataBean getData() {
		return data;
	}

	public void setData(StoreInfoDataBean data) {
		this.data = data;
	}

}
