/*
 * Holds the reply for a single question: an int code and a QuestionDetailDataBean with the asker,
 * reward points, text, place names, creation time, answer count, state and a list of images. Each
 * image is wrapped in a QuestionDetailDataListImageBean that holds one URL String. The accessors
 * store and return values as given, so an unset int reads 0 and an unset String or list reads
 * null.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题详情: a code and one question (/bbs/get).
 */
public class QuestionDetailBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int code;
	private QuestionDetailDataBean data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public QuestionDetailDataBean getData() {
		return data;
	}

	public void setData(QuestionDetailDataBean data) {
		this.data = data;
	}

	/**
	 * The question: asker (user_id), reward points, text, place, time, answer count, state and images.
	 */
	public static class QuestionDetailDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Primitive int, so a question whose asker was never set reads user_id 0.
		 */
		private int user_id;
		private String name;
		private String icon;
		/**
		 * Unlike the String points in the order and commit beans, the reward here is an int, so it
		 * needs no parsing but reads 0 when unset.
		 */
		private int point;
		private String content;
		private String create_time;
		private String city_name;
		private String area_name;
		/**
		 * The answer count defaults to 0 when unset, the same value as a question with no answers.
		 */
		private int replys;
		private int state;
		/**
		 * Each element is a wrapper object, not a String, so a caller gets each URL through
		 * getImage(); the list itself is null until set.
		 */
		private List<QuestionDetailDataListImageBean> images;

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

		public List<QuestionDetailDataListImageBean> getImages() {
			return images;
		}

		public void setImages(List<QuestionDetailDataListImageBean> images) {
			this.images = images;
		}
	}

	/**
	 * One image of the question, by its URL.
	 */
	public static class QuestionDetailDataListImageBean implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Null until set; a row with no URL still counts as one element of the images list.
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
