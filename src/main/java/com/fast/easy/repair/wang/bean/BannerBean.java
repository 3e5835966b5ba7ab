/*
 * Holds a response code and a list of banner entries, each with a key, a content string and an
 * image URL. Every field has a plain getter and setter. The list stays null until set, so a caller
 * of getData must handle null.
 */
package com.fast.easy.repair.wang.bean;

import java.util.List;

/**
 * Reply of /app/listAD: a code and the banners of one place; cached, so Serializable.
 */
public class BannerBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	private List<BannerDataBean> data;

	/**
	 * Each entry also extends BaseBean and declares its own serialVersionUID, so the list elements
	 * can be serialized along with the outer object.
	 */
	public static class BannerDataBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		private String adkey;
		private String content;
		private String image;

		public String getAdkey() {
			return adkey;
		}

		public void setAdkey(String adkey) {
			this.adkey = adkey;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<BannerDataBean> getData() {
		return data;
	}

	public void setData(List<BannerDataBean> data) {
		this.data = data;
	}

}
