/*
 * Holds one page of the user's points-mall orders: an int code and an OrderSaleListDataBean with
 * the page number, the page count and a list of OrderSaleListDataListBean rows. Each row mixes
 * Strings (id, points, quantity, name, times) with two ints (state and goods_type). Plain
 * accessors store and return every value, so no parsing, state rule or delivery rule runs here.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /user/listMySaleOrder: a code plus one page of points-mall orders.
 */
public class OrderSaleListBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int code;
	private OrderSaleListDataBean data;

	/**
	 * One page: its number, the count of pages and its rows.
	 */
	public static class OrderSaleListDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private int pageNumber;
		private int totalPage;
		/**
		 * Held by reference and null until set, so a caller must check for null before iterating
		 * over it.
		 */
		private List<OrderSaleListDataListBean> list;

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

		public List<OrderSaleListDataListBean> getList() {
			return list;
		}

		public void setList(List<OrderSaleListDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * One points-mall order: state 1 submitted, 2 shipped, 0 received; goods_type 1 is delivered goods.
	 */
	public static class OrderSaleListDataListBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		private String order_id;
		private String point;
		/**
		 * The quantity is a String, like point, so multiplying quantity by points, for example "2"
		 * and "150" giving 300, needs both values parsed first.
		 */
		private String num;
		private String name;
		/**
		 * Defaults to 0, which the class comment lists as received, so a row whose state was never
		 * set reads as received.
		 */
		private int state;
		/**
		 * Defaults to 0, not 1, so a test of goods_type == 1 treats a row that never got this
		 * value as not delivered goods.
		 */
		private int goods_type;
		private String create_time;
		/**
		 * A plain String, null until set; nothing here requires it to be later than create_time.
		 */
		private String end_time;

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

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}

		public int getGoods_type() {
			return goods_type;
		}

		public void setGoods_type(int goods_type) {
			this.goods_type = goods_type;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public OrderSaleListDataBean getData() {
		return data;
	}

	public void setData(OrderSaleListDataBean data) {
		this.data = data;
	}
}
