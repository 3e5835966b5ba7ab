/*
 * Holds one page of questions: an int code and a QuestionListDataBean with the page number, the
 * page count and a list of QuestionListDataListBean rows. Each row carries an id, asker name and
 * icon, an int reward, text, time, city and area names, an answer count, an int state and a list
 * of one-URL image wrappers. Nothing here maps state to a label or checks a value; the accessors
 * only store and return.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题列表: a code and one page of questions (/bbs/list, /bbs/listWait, /bbs/myBBS).
 */
public class QuestionListBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int code;
	private QuestionListDataBean data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public QuestionListDataBean getData() {
		return data;
	}

	public void setData(QuestionListDataBean data) {
		this.data = data;
	}

	/**
	 * One page: its number, the count of pages and its rows.
	 */
	public static class QuestionListDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int pageNumber;
		private int totalPage;
		/**
		 * Held by reference and null until set; a page with no questions and a page whose list
		 * never arrived differ as an empty list versus null.
		 */
		private List<QuestionListDataListBean> list;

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

		public List<QuestionListDataListBean> getList() {
			return list;
		}

		public void setList(List<QuestionListDataListBean> list) {
			this.list = list;
		}
	}

	/**
	 * One question: asker, reward points, text, place, time, state (0 solved, 1 open, other overdue), answer count and images.
	 */
	public static class QuestionListDataListBean implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Primitive int, so a row whose id was never set reads 0.
		 */
		private int id;
		private String name;
		private String icon;
		private int point;
		private String content;
		private String create_time;
		/**
		 * The row names its place fields city and area, while the detail bean uses city_name and
		 * area_name, so the two beans' accessors have different names.
		 */
		private String city;
		private String area;
		private int replys;
		/**
		 * The class comment's rule means any value other than 0 or 1, for example 2 or -1, counts
		 * as overdue. Left unset, state is 0, which reads as solved.
		 */
		private int state;
		/**
		 * Each element wraps one URL, so a caller maps elements through getImage() to get Strings;
		 * the list is null until set.
		 */
		private List<QuestionListDataListImageBean> images;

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

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getArea() {
			return area;
		}

		public void setArea(String area) {
			this.area = area;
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

		public List<QuestionListDataListImageBean> getImages() {
			return images;
		}

		public void setImages(List<QuestionListDataListImageBean> images) {
			this.images = images;
		}
	}

	/**
	 * One image of a row, by its URL.
	 */
	public static class QuestionListDataListImageBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String image;

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}
	}
}
