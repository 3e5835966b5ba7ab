/*
 * Holds one page of the user's replies: an int code and a QuestionMyReplyDataBean with the page
 * number, the page count and a list of QuestionMyReplyDataListBean rows. Each row links to its
 * question through bbs_id and carries a name, icon, text, creation time, an int state and a list
 * of one-URL image wrappers. The accessors store and return values as given, so unset ints read 0
 * and unset Strings and lists read null.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的回答: a code and one page of the user's replies (/bbs/myReply).
 */
public class QuestionMyReplyBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int code;
	private QuestionMyReplyDataBean data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public QuestionMyReplyDataBean getData() {
		return data;
	}

	public void setData(QuestionMyReplyDataBean data) {
		this.data = data;
	}

	/**
	 * One page: its number, the count of pages and its rows.
	 */
	public static class QuestionMyReplyDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int pageNumber;
		private int totalPage;
		/**
		 * Held by reference and null until set; getList returns the list that setList stored, not
		 * a copy.
		 */
		private List<QuestionMyReplyDataListBean> list;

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

		public List<QuestionMyReplyDataListBean> getList() {
			return list;
		}

		public void setList(List<QuestionMyReplyDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * One reply of the user: its question (bbs_id) and that question's state, text, time and images.
	 */
	public static class QuestionMyReplyDataListBean implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * An int, so a row whose bbs_id was never set reads 0; the row has no id of its own, so
		 * bbs_id is its only link back to its question.
		 */
		private int bbs_id;
		private String name;
		private String icon;
		private String content;
		private String create_time;
		/**
		 * Primitive int, so an unset state reads 0; no meaning is assigned to its values here.
		 */
		private int state;
		/**
		 * Each element wraps one URL String, so a caller gets each link through getImage(); the
		 * list is null until set.
		 */
		private List<QuestionMyReplyDataListImageBean> images;

		public int getBbs_id() {
			return bbs_id;
		}

		public void setBbs_id(int bbs_id) {
			this.bbs_id = bbs_id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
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

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}

		public List<QuestionMyReplyDataListImageBean> getImages() {
			return images;
		}

		public void setImages(List<QuestionMyReplyDataListImageBean> images) {
			this.images = images;
		}
	}

	/**
	 * One image of a row, by its URL.
	 */
	public static class QuestionMyReplyDataListImageBean implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Null until set; the wrapper holds only this one field.
		 */
		private String image;

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}
	}
}
