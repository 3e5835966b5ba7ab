/*
 * Holds a response code and a list of earning entries, each with an order id, a content string, a
 * point value and a creation time. Every field has a plain getter and setter, and the list stays
 * null until set.
 */
package com.fast.easy.repair.wang.bean;

import java.util.List;

/**
 * Reply of /user/listMyEarningsDetail: the earning entries of today or of this month.
 */
public class IncomeDetailBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	private List<IncomeDetailDataBean> data;

	public static class IncomeDetailDataBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		private String order_id;
		private String content;
		/**
		 * A String rather than a number, so callers must parse it before doing arithmetic on it.
		 */
		private String point;
		/**
		 * A String shown exactly as received; nothing here parses or formats it.
		 */
		private String create_time;

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getPoint() {
			return point;
		}

		public void setPoint(String point) {
			this.point = point;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<IncomeDetailDataBean> getData() {
		return data;
	}

	public void setData(List<IncomeDetailDataBean> data) {
		this.data = data;
	}

}
