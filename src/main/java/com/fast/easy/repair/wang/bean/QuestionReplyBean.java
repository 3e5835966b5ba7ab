/*
 * Holds a parsed reply to a request for a question's replies: an int code beside one page, whose
 * rows each carry a list of image entries. The types nest three deep, from the outer bean to the
 * page, the row and the image. They hold no logic beyond getters and setters, so every check on
 * the code, a null page or a null list falls to the caller.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题的回答: a code and one page of a question's replies (/bbs/getReplys).
 */
public class QuestionReplyBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * An int, so a reply that carries no code leaves it at the default 0.
	 */
	private int code;
	/**
	 * Null until set; a reader must check it before asking for the page's rows.
	 */
	private QuestionReplyDataBean data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public QuestionReplyDataBean getData() {
		return data;
	}

	public void setData(QuestionReplyDataBean data) {
		this.data = data;
	}

	/**
	 * One page: its number, the count of pages, the count of all rows and its rows.
	 */
	public static class QuestionReplyDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int pageNumber;
		private int totalPage;
		/**
		 * Counts rows across all pages, so it can exceed list.size() whenever totalPage is above
		 * 1.
		 */
		private int totalRow;
		/**
		 * Null when the page carries no rows, and it may also come as an empty list, so callers
		 * need to handle both before iterating.
		 */
		private List<QuestionReplyDataListBean> list;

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

		public List<QuestionReplyDataListBean> getList() {
			return list;
		}

		public void setList(List<QuestionReplyDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * One reply: its question (bbs_id), the replier, text, time, state (1 not adopted) and images.
	 */
	public static class QuestionReplyDataListBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int id;
		/**
		 * Points back to the question the reply belongs to, and user_id to the replier. The
		 * underscored names are kept as they stand; a parser that binds by field or accessor name
		 * would stop filling any that is renamed.
		 */
		private int bbs_id;
		private int user_id;
		private String name;
		private String icon;
		private String content;
		private String create_time;
		/**
		 * Defaults to 0 when the key is absent, so a 0 cannot be told apart from a missing state.
		 */
		private int state;
		/**
		 * Null or empty when the reply has no images; each entry wraps one URL string rather than
		 * being a plain string.
		 */
		private List<QuestionReplyDataListImageBean> images;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getBbs_id() {
			return bbs_id;
		}

		public void setBbs_id(int bbs_id) {
			this.bbs_id = bbs_id;
		}

		public int getUser_id() {
			return user_id;
		}

		public void setUser_id(int user_id) {
			this.user_id = user_id;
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

		public List<QuestionReplyDataListImageBean> getImages() {
			return images;
		}

		public void setImages(List<QuestionReplyDataListImageBean> images) {
			this.images = images;
		}
	}

	/**
	 * One image of a row, by its URL.
	 */
	public static class QuestionReplyDataListImageBean implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * The image's address as a string, one wrapper per image of the row.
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
