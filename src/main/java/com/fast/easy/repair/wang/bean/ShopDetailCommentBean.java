/*
 * Holds a parsed comment reply: an int code and one page of comments, with pageNumber, totalPage
 * and totalRow. Each comment carries only the writer's name, icon URL, text and time, all as
 * strings. Any formatting of the time or reordering of rows is up to the caller.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /comment/list: one page of comments, newest first.
 */
public class ShopDetailCommentBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	private ShopDetailCommentDataBean data;

	public static class ShopDetailCommentDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private int pageNumber;
		private int totalPage;
		/**
		 * Counts all comments across pages, so it can exceed the list's length when totalPage is
		 * above 1.
		 */
		private int totalRow;
		/**
		 * Null when the page has no rows, so guard it before iterating.
		 */
		private List<ShopDetailCommentDataListBean> list;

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

		public int getTotalRow() {
			return totalRow;
		}

		public void setTotalRow(int totalRow) {
			this.totalRow = totalRow;
		}

		public List<ShopDetailCommentDataListBean> getList() {
			return list;
		}

		public void setList(List<ShopDetailCommentDataListBean> list) {
			this.list = list;
		}

	}

	public static class ShopDetailCommentDataListBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		private String name;
		/**
		 * Named icon_url here but icon in the question beans, so display code cannot read one
		 * through the other's getter.
		 */
		private String icon_url;
		private String content;
		/**
		 * Kept as a string, so no time zone or format is applied here.
		 */
		private String create_time;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getIcon_url() {
			return icon_url;
		}

		public void setIcon_url(String icon_url) {
			this.icon_url = icon_url;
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

	public ShopDetailCommentDataBean getData() {
		return data;
	}

	public void setData(ShopDetailCommentDataBean data) {
		this.data = data;
	}

}
