/*
 * Holds one page of places near the user: an int code and a NearListDataBean with four paging
 * counters and a list of NearListDataListBean rows, each with an id, name, address and a latitude
 * and longitude pair. Every field is stored and returned as given by plain accessors, so no
 * distance, sorting or range check on the coordinates happens here.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged response of places nearby.
 */
public class NearListBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int code;
	private NearListDataBean data;

	/**
	 * Paging data and the page's places.
	 */
	public static class NearListDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int totalRow;
		private int pageNumber;
		private int totalPage;
		private int pageSize;
		/**
		 * Returned as the same list object that was set, null until then, so a caller's changes to
		 * it change this bean.
		 */
		private List<NearListDataListBean> list;

		public int getTotalRow() {
			return totalRow;
		}

		public void setTotalRow(int totalRow) {
			this.totalRow = totalRow;
		}

		public int getPageNumber() {
			return pageNumber;
		}

		public void setPageNumber(int pageNumber) {
			this.pageNumber = pageNumber;
		}

		public int getTotalPage() {
			return totalPage;
		}

		public void setTotalPage(int totalPage) {
			this.totalPage = totalPage;
		}

		public int getPageSize() {
			return pageSize;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public List<NearListDataListBean> getList() {
			return list;
		}

		public void setList(List<NearListDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * A place nearby.
	 */
	public static class NearListDataListBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int id;
		private String name;
		private String address;
		/**
		 * lat and lng are primitive doubles, so a place whose coordinates were never set reads
		 * 0.0, 0.0, which is a real point on the map and not a marker for an unknown location.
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

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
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

	public NearListDataBean getData() {
		return data;
	}

	public void setData(NearListDataBean data) {
		this.data = data;
	}
}
