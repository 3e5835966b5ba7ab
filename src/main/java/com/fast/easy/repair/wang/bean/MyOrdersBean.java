/*
 * Holds one page of the user's own orders: an int code and a MyOrdersDataBean with the page
 * number, the page count and a list of MyOrdersDataListBean rows. Each row extends BaseBean, and
 * all of its values, points included, are Strings. Every field is set and read through plain
 * accessors with no checks, so nothing here validates type or converts point to a number.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /user/listMyOrder: a code plus one page of the user's own orders.
 */
public class MyOrdersBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int code;
	private MyOrdersDataBean data;

	/**
	 * One page: its number, the count of pages and its rows.
	 */
	public static class MyOrdersDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private int pageNumber;
		private int totalPage;
		/**
		 * Stored and returned by reference, null until set, so an empty page and a page whose list
		 * never arrived look different: one is an empty list, the other is null.
		 */
		private List<MyOrdersDataListBean> list;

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

		public List<MyOrdersDataListBean> getList() {
			return list;
		}

		public void setList(List<MyOrdersDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * One order the user placed: type "1" an order at a shop, "2" a points-mall order.
	 */
	public static class MyOrdersDataListBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		private String order_id;
		/**
		 * A String, not a number, so any sum or comparison of points must parse it first; it is
		 * null until set.
		 */
		private String point;
		private String name;
		private String create_time;
		/**
		 * A String, so test it with "1".equals(type) rather than ==, which compares identity; that
		 * form also returns false instead of throwing when type is null.
		 */
		private String type;

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public String getPoint() {
			return point;
		}

		public void setPoint(String point) {
			this.point = point;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public MyOrdersDataBean getData() {
		return data;
	}

	public void setData(MyOrdersDataBean data) {
		this.data = data;
	}
}
