/*
 * Holds a response code and one data object with two earning values, day and month. Each field has
 * a plain getter and setter.
 */
package com.fast.easy.repair.wang.bean;

/**
 * Reply of /user/listMyEarnings: the earnings of today (day) and of this month (month).
 */
public class MyEarningBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	private MyEarningDataBean data;

	public static class MyEarningDataBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		/**
		 * Both values are Strings, so any sum or comparison needs parsing first.
		 */
		private String day;
		private String month;

		public String getDay() {
			return day;
		}

		public void setDay(String day) {
			this.day = day;
		}

		public String getMonth() {
			return month;
		}

		public void setMonth(String month) {
			this.month = month;
		}

	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public MyEarningDataBean getData() {
		return data;
	}

	public void setData(MyEarningDataBean data) {
		this.data = data;
	}

}
