package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged response of my recharge (pay) records: a code plus one page of records with its paging totals.
 */
public class RechargeRecordBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	private RechargeRecordDataBean data;

	/**
	 * Paging data: pageNumber and totalPage describe the page, and list holds its records.
	 */
	public static class RechargeRecordDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int pageNumber;
		private int totalPage;
		private List<RechargeRecordDataListBean> list;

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

		public List<RechargeRecordDataListBean> getList() {
			return list;
		}

		public void setList(List<RechargeRecordDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * One record: the order id, the paying account, the price, the time and the state (1 paid).
	 */
	public static class RechargeRecordDataListBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String order_id;
		private String pay_account;
		private String price;
		private String create_time;
		private int state;

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public String getPay_account() {
			return pay_account;
		}

		public void setPay_account(String pay_account) {
			this.pay_account = pay_account;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public RechargeRecordDataBean getData() {
		return data;
	}

	public void setData(RechargeRecordDataBean data) {
		this.data = data;
	}
}
