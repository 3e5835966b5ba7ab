/*
 * Holds one page of orders that buyers paid with points at the shop: an int code and an
 * OrderShopListDataBean with the page number, the page count and a list of
 * OrderShopListDataListBean rows. Each row keeps its state as a signed int and its id, points,
 * buyer phone and times as Strings. The accessors store and return values as given, with no
 * checks.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /user/listMyShopOrder: a code plus one page of the shop's orders.
 */
public class OrderShopListBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int code;
	private OrderShopListDataBean data;

	/**
	 * One page: its number, the count of pages and its rows.
	 */
	public static class OrderShopListDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private int pageNumber;
		private int totalPage;
		/**
		 * Held by reference and null until set; getList returns the stored list itself.
		 */
		private List<OrderShopListDataListBean> list;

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

		public List<OrderShopListDataListBean> getList() {
			return list;
		}

		public void setList(List<OrderShopListDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * One order that a buyer paid with points at the shop: state 1 open, 0 finished, -1 cancelled.
	 */
	public static class OrderShopListDataListBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		private String order_id;
		private String point;
		/**
		 * Kept as a String, so leading zeros and a leading plus sign survive, which a numeric type
		 * would drop.
		 */
		private String mobile;
		/**
		 * A signed int holds all three states, including -1. Left unset it is 0, which the class
		 * comment lists as finished, so an unset row reads as finished.
		 */
		private int state;
		private String create_time;
		/**
		 * Null until set, and nothing here links it to state, so a caller can't infer from this
		 * field alone that an order was cancelled.
		 */
		private String cancel_time;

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

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getCancel_time() {
			return cancel_time;
		}

		public void setCancel_time(String cancel_time) {
			this.cancel_time = cancel_time;
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public OrderShopListDataBean getData() {
		return data;
	}

	public void setData(OrderShopListDataBean data) {
		this.data = data;
	}
}
