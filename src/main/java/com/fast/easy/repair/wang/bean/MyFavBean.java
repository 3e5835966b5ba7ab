/*
 * Holds one page of a user's favourites as plain data: an int code and a MyFavDataBean that
 * carries four paging counters and a list of MyFavDataListBean rows, each with an id and a name.
 * Every instance field has a plain getter and setter with no checks or derived values, so whatever
 * a caller sets is exactly what later reads return.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged response of my favourite shops.
 */
public class MyFavBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it reads 0 until set, and a real 0 cannot be told apart from a code that
	 * was never filled in.
	 */
	private int code;
	private MyFavDataBean data;

	/**
	 * Paging data and the page's shops.
	 */
	public static class MyFavDataBean implements Serializable {
		/**
		 * Fixed at 1L, so Java serialization compares this value instead of a computed one, and a
		 * stream written before fields were added or removed still reads back, with the missing
		 * fields left at their defaults.
		 */
		private static final long serialVersionUID = 1L;

		private int totalRow;
		private int pageNumber;
		private int totalPage;
		private int pageSize;
		private List<MyFavDataListBean> list;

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

		/**
		 * Returns the list object that was set, not a copy, so a caller's edits show in this bean;
		 * it is null until setList runs.
		 */
		public List<MyFavDataListBean> getList() {
			return list;
		}

		public void setList(List<MyFavDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * A favourite shop.
	 */
	public static class MyFavDataListBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int id;
		private String name;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public MyFavDataBean getData() {
		return data;
	}

	public void setData(MyFavDataBean data) {
		this.data = data;
	}
}
