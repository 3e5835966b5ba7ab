/*
 * Holds a parsed search reply: an int code and one page of found questions, each with its asker,
 * reward point, text, place, reply count, state and images. Unlike the reply page it carries no
 * totalRow, so only the page number set against totalPage tells whether more pages follow. The
 * nested types hold data only; checking the code and guarding null data or lists is left to
 * whoever reads them.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索问题: a code and one page of the questions found (/bbs/search).
 */
public class QuestionSearchBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays at the int default 0 when the reply has no code.
	 */
	private int code;
	/**
	 * Null until set; test it before reading the page.
	 */
	private QuestionSearchDataBean data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public QuestionSearchDataBean getData() {
		return data;
	}

	public void setData(QuestionSearchDataBean data) {
		this.data = data;
	}

	/**
	 * One page: its number, the count of pages and its rows.
	 */
	public static class QuestionSearchDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int pageNumber;
		/**
		 * Compared with pageNumber to decide whether a next page exists: pageNumber 2 with
		 * totalPage 2 means this page is the last.
		 */
		private int totalPage;
		/**
		 * Null when the page has no rows key, so guard it before iterating.
		 */
		private List<QuestionSearchDataListBean> list;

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

		public List<QuestionSearchDataListBean> getList() {
			return list;
		}

		public void setList(List<QuestionSearchDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * One question found; the place comes as city_name and area_name.
	 */
	public static class QuestionSearchDataListBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int id;
		private String name;
		private String icon;
		/**
		 * Whole points as an int; 0 when the key is absent.
		 */
		private int point;
		private String content;
		private String create_time;
		/**
		 * The place comes as two names only, with no ids, unlike the store bean, which carries
		 * city_id and area_id beside its names.
		 */
		private String city_name;
		private String area_name;
		/**
		 * The reply count as a number, so it can be shown without loading the replies themselves.
		 */
		private int replys;
		private int state;
		/**
		 * Null or empty when the question has no images; each entry wraps one URL string.
		 */
		private List<QuestionSearchDataListImageBean> images;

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

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public int getPoint() {
			return point;
		}

		public void setPoint(int point) {
			this.point = point;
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

		public String getCity_name() {
			return city_name;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}

		public String getArea_name() {
			return area_name;
		}

		public void setArea_name(String area_name) {
			this.area_name = area_name;
		}

		public int getReplys() {
			return replys;
		}

		public void setReplys(int replys) {
			this.replys = replys;
		}

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}

		public List<QuestionSearchDataListImageBean> getImages() {
			return images;
		}

		public void setImages(List<QuestionSearchDataListImageBean> images) {
			this.images = images;
		}
	}

	/**
	 * One image of a row, by its URL.
	 */
	public static class QuestionSearchDataListImageBean implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * The image's address as a string.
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
