/*
 * Holds a parsed user reply that can take two shapes, told apart by the int code: a user record
 * under bean or a text message under data. The nested user carries an id, name, mobile, icon URL,
 * point, level and shop name.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;

/**
 * Login and my-info response: on success (code 0) the user is in bean; otherwise data holds the server's message.
 */
public class UserBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * An int defaulting to 0, so a reply with no code would look the same as one with code 0.
	 */
	private int code;
	/**
	 * A string, not an object: it carries the message text, while the user record sits in bean.
	 */
	private String data;
	/**
	 * Null when the reply carries no user, so test the code before reading it.
	 */
	private UserDataBean bean;

	/**
	 * The signed-in user.
	 */
	public static class UserDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int id;
		private String name;
		private String mobile;
		private String icon_url;
		private int point;
		/**
		 * Level is a string while point is an int; nothing here derives one from the other.
		 */
		private String level;
		private String shop_name;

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

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getIcon_url() {
			return icon_url;
		}

		public void setIcon_url(String icon_url) {
			this.icon_url = icon_url;
		}

		public int getPoint() {
			return point;
		}

		public void setPoint(int point) {
			this.point = point;
		}

		public String getLevel() {
			return level;
		}

		public void setLevel(String level) {
			this.level = level;
		}

		public String getShop_name() {
			return shop_name;
		}

		public void setShop_name(String shop_name) {
			this.shop_name = shop_name;
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public UserDataBean getBean() {
		return bean;
	}

	public void setBean(UserDataBean bean) {
		this.bean = bean;
	}
}
