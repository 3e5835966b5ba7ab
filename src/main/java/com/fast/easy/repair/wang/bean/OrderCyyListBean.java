/*
 * Maps a paged order-list response: a numeric code plus one page object that holds page counters
 * and a list of order records. Each record carries strings for order identifiers, the shop name,
 * the install price, several times and two save paths, plus an integer state and a name. All times
 * and the price stay strings, so any parsing or arithmetic is left to the caller.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

public class OrderCyyListBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	private OrderCyyListDataBean data;

	public static class OrderCyyListDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * The four counters are stored as received; nothing here checks that they agree with each
		 * other or with the size of list.
		 */
		private int totalRow;
		private int pageNumber;
		private int totalPage;
		private int pageSize;
		/**
		 * Null until set; getList returns the stored list itself, so changes to it show in the
		 * bean.
		 */
		private List<OrderCyyListDataListBean> list;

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

		public List<OrderCyyListDataListBean> getList() {
			return list;
		}

		public void setList(List<OrderCyyListDataListBean> list) {
			this.list = list;
		}

	}

	/**
	 * Records extend BaseBean while the page object implements Serializable directly; either way
	 * the records serialize together with the bean.
	 */
	public static class OrderCyyListDataListBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		private String order_info;
		private String dk_time;
		private String taobao_order_id;
		private String kuaidi_order_id;
		private String shop_name;
		private String install_time;
		/**
		 * Kept as a string, so a price such as "12.50" is shown exactly as received and must be
		 * parsed before any arithmetic.
		 */
		private String install_price;
		private String pd_time;

		private String ac_time;
		private String save_path;
		private String install_save_path;
		/**
		 * The only numeric field of a record; no range is enforced, and it defaults to 0 when
		 * absent.
		 */
		private int state;

		private String jsname;

		public String getTaobao_order_id() {
			return taobao_order_id;
		}

		public void setTaobao_order_id(String taobao_order_id) {
			this.taobao_order_id = taobao_order_id;
		}

		public String getInstall_time() {
			return install_time;
		}

		public void setInstall_time(String install_time) {
			this.install_time = install_time;
		}

		public String getInstall_price() {
			return install_price;
		}

		public void setInstall_price(String install_price) {
			this.install_price = install_price;
		}

		public String getShop_name() {
			return shop_name;
		}

		public void setShop_name(String shop_name) {
			this.shop_name = shop_name;
		}

		public String getOrder_info() {
			return order_info;
		}

		public void setOrder_info(String order_info) {
			this.order_info = order_info;
		}

		public String getSave_path() {
			return save_path;
		}

		public void setSave_path(String save_path) {
			this.save_path = save_path;
		}

		public String getDk_time() {
			return dk_time;
		}

		public void setDk_time(String dk_time) {
			this.dk_time = dk_time;
		}

		public String getKuaidi_order_id() {
			return kuaidi_order_id;
		}

		public void setKuaidi_order_id(String kuaidi_order_id) {
			this.kuaidi_order_id = kuaidi_order_id;
		}

		public String getPd_time() {
			return pd_time;
		}

		public void setPd_time(String pd_time) {
			this.pd_time = pd_time;
		}

		public String getAc_time() {
			return ac_time;
		}

		public void setAc_time(String ac_time) {
			this.ac_time = ac_time;
		}

		public String getInstall_save_path() {
			return install_save_path;
		}

		public void setInstall_save_path(String install_save_path) {
			this.install_save_path = install_save_path;
		}

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}

		public String getJsname() {
			return jsname;
		}

		public void setJsname(String jsname) {
			this.jsname = jsname;
		}

	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public OrderCyyListDataBean getData() {
		return data;
	}

	public void setData(OrderCyyListDataBean data) {
		this.data = data;
	}

}
