/*
 * Holds one page of the user's point records: an int code and a QuestionMySeeDetailDataBean with
 * the page number, the page count and a list of QuestionMySeeDetailDataListBean rows. Each row
 * carries a description, a creation time, a signed int change and the balance before that change.
 * Nothing here computes a running total; the accessors only store and return.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问答积分明细: a code and one page of the user's point records (/bbs/myBBSPoint).
 */
public class QuestionMySeeDetailBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int code;
	private QuestionMySeeDetailDataBean data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public QuestionMySeeDetailDataBean getData() {
		return data;
	}

	public void setData(QuestionMySeeDetailDataBean data) {
		this.data = data;
	}

	/**
	 * One page: its number, the count of pages and its rows.
	 */
	public static class QuestionMySeeDetailDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int pageNumber;
		private int totalPage;
		/**
		 * Held by reference and null until set, in whatever order it was set, since nothing here
		 * sorts by create_time.
		 */
		private List<QuestionMySeeDetailDataListBean> list;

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

		public List<QuestionMySeeDetailDataListBean> getList() {
			return list;
		}

		public void setList(List<QuestionMySeeDetailDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * One point record: what it was for, when, the signed change and the points before it.
	 */
	public static class QuestionMySeeDetailDataListBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String content;
		private String create_time;
		/**
		 * Signed, so a spend is negative. The balance after a record is not stored; a caller
		 * derives it as old_point + change, for example 50 + (-20) = 30.
		 */
		private int change;
		/**
		 * Primitive int, so an unset balance reads 0, which cannot be told apart from a real
		 * balance of zero.
		 */
		private int old_point;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public int getChange() {
			return change;
		}

		public void setChange(int change) {
			this.change = change;
		}

		public int getOld_point() {
			return old_point;
		}

		public void setOld_point(int old_point) {
			this.old_point = old_point;
		}
	}
}
