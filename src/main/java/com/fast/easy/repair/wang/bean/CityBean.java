/*
 * Holds a response code and a two-level list: outer entries each with an id, a name and a list of
 * inner entries. Each inner entry repeats its parent's id and name, so a single inner entry taken
 * out of the list still identifies its parent. Every field has a plain getter and setter, and each
 * list stays null until set.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * City list response: the provinces, each with its cities.
 */
public class CityBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	private List<CityDataBean> data;

	/**
	 * A province and its cities.
	 */
	public static class CityDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int id;
		private String name;
		/**
		 * May be null for an outer entry that has no inner entries.
		 */
		private List<CityDataListBean> citys;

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

		public List<CityDataListBean> getCitys() {
			return citys;
		}

		public void setCitys(List<CityDataListBean> citys) {
			this.citys = citys;
		}
	}

	/**
	 * A city, or an area of a city, with its parent.
	 */
	public static class CityDataListBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private int id;
		private String name;
		/**
		 * parent_id defaults to 0 and parent_name to null when they are missing.
		 */
		private int parent_id;
		private String parent_name;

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

		public int getParent_id() {
			return parent_id;
		}

		public void setParent_id(int parent_id) {
			this.parent_id = parent_id;
		}

		public String getParent_name() {
			return parent_name;
		}

		public void setParent_name(String parent_name) {
			this.parent_name = parent_name;
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<CityDataBean> getData() {
		return data;
	}

	public void setData(List<CityDataBean> data) {
		this.data = data;
	}
}
