/*
 * Holds one page of the user's cash-outs of points: an int code and an OrderPointListDataBean with
 * the page number, the page count and a list of OrderPointListDataListBean rows. Each row keeps
 * its state as an int but its points and both times as Strings. The accessors only store and
 * return values, so no state transition or time ordering is checked here.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /user/listMyPointOrder: a code plus one page of cash-out orders.
 */
public class OrderPointListBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int code;
	private OrderPointListDataBean data;

	/**
	 * One page: its number, the count of pages and its rows.
	 */
	public static class OrderPointListDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private int pageNumber;
		private int totalPage;
		/**
		 * Held by reference, null until set; getList returns the very list that setList stored.
		 */
		private List<OrderPointListDataListBean> list;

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

		public List<OrderPointListDataListBean> getList() {
			return list;
		}

		public void setList(List<OrderPointListDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * One cash-out of points: state 1 submitted, 2 paid, 0 confirmed.
	 */
	public static class OrderPointListDataListBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		private String order_id;
		/**
		 * Points travel as a String, so any arithmetic on them needs parsing first; the value is
		 * null until set.
		 */
		private String point;
		/**
		 * A primitive int defaults to 0, the value the class comment gives for confirmed, so a row
		 * whose state was never set reads as confirmed.
		 */
		private int state;
		private String create_time;
		/**
		 * Nothing here ties complete_time to state: it is a plain String that is null until set,
		 * whatever the state holds.
		 */
		private String complete_time;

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

		public String getComplete_time() {
			return complete_time;
		}

		public void setComplete_time(String complete_time) {
			this.complete_time = complete_time;
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public OrderPointListDataBean getData() {
		return data;
	}

	public void setData(OrderPointListDataBean data) {
		this.data = data;
	}
}
