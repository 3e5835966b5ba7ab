/*
 * Carries one page of a user's messages as plain data: an int code and a MyMessageDataBean whose
 * list holds MyMessageDataListBean rows with an id, title, content and creation time. The
 * accessors store and return values as given, with no checks and no derived values, so an unset
 * int reads 0 and an unset String or list reads null.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged response of my messages: a code plus one page of messages with its paging totals.
 */
public class MyMessageBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * A primitive int, so a bean whose code was never set reads 0, the same as a real code of 0.
	 */
	private int code;
	private MyMessageDataBean data;

	/**
	 * Paging data: totalRow, pageNumber, totalPage and pageSize describe the page, and list holds its messages.
	 */
	public static class MyMessageDataBean implements Serializable {
		/**
		 * Because this value is fixed, Java deserialization does not reject a changed class;
		 * fields missing from the stream keep their Java defaults.
		 */
		private static final long serialVersionUID = 1L;

		private int totalRow;
		private int pageNumber;
		private int totalPage;
		private int pageSize;
		/**
		 * The list is held by reference: getList hands back the same object that setList received,
		 * and it stays null until set.
		 */
		private List<MyMessageDataListBean> list;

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

		public List<MyMessageDataListBean> getList() {
			return list;
		}

		public void setList(List<MyMessageDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * One message.
	 */
	public static class MyMessageDataListBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int id;
		private String title;
		private String content;
		/**
		 * Kept as a String, so no date parsing or time zone handling happens here. The underscore
		 * also stays in getCreate_time and setCreate_time, so bean introspection names the
		 * property create_time.
		 */
		private String create_time;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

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
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public MyMessageDataBean getData() {
		return data;
	}

	public void setData(MyMessageDataBean data) {
		this.data = data;
	}
}
