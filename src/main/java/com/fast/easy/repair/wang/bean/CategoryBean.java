/*
 * Holds a response code and a list of categories, each an id and a name, with plain getters and
 * setters; the list stays null until set.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shop list conditions response: the categories to filter shops by.
 */
public class CategoryBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	private List<CategoryDataBean> data;

	/**
	 * A category.
	 */
	public static class CategoryDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * An int that defaults to 0 when it is missing.
		 */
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

	public List<CategoryDataBean> getData() {
		return data;
	}

	public void setData(List<CategoryDataBean> data) {
		this.data = data;
	}
}
