/*
 * Holds the choices for a traffic violation query as a three-level tree: the bean's data holds a
 * list of provinces, each province holds a name and a list of cities, and each city holds a name,
 * a code and a plate abbreviation. A caller walks it as
 * getData().getProvinces().get(i).getCitys().get(j). Every level is null until set, so each step
 * of that walk needs a null check.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Traffic violation query conditions: the provinces with their cities.
 */
public class PeccancyQueryConditionBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int code;
	private PeccancyQueryConditionDataBean data;

	/**
	 * The provinces.
	 */
	public static class PeccancyQueryConditionDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Held by reference, null until set, and kept in the order it was set, since nothing here
		 * sorts it.
		 */
		private List<PeccancyQueryConditionDataProvinceBean> provinces;

		public List<PeccancyQueryConditionDataProvinceBean> getProvinces() {
			return provinces;
		}

		public void setProvinces(List<PeccancyQueryConditionDataProvinceBean> provinces) {
			this.provinces = provinces;
		}
	}

	/**
	 * A province and its cities.
	 */
	public static class PeccancyQueryConditionDataProvinceBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String province;
		/**
		 * The field and its accessors spell it citys, so getCitys and setCitys are the names to
		 * call, and bean introspection reports the property as citys.
		 */
		private List<PeccancyQueryConditionDataProvinceCityBean> citys;

		public String getProvince() {
			return province;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public List<PeccancyQueryConditionDataProvinceCityBean> getCitys() {
			return citys;
		}

		public void setCitys(List<PeccancyQueryConditionDataProvinceCityBean> citys) {
			this.citys = citys;
		}
	}

	/**
	 * A city: its name, code and plate abbreviation.
	 */
	public static class PeccancyQueryConditionDataProvinceCityBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String city_name;
		/**
		 * The city code is kept as text, so leading zeros survive, and comparisons must use equals
		 * rather than ==.
		 */
		private String city_code;
		private String abbr;

		public String getCity_name() {
			return city_name;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}

		public String getCity_code() {
			return city_code;
		}

		public void setCity_code(String city_code) {
			this.city_code = city_code;
		}

		public String getAbbr() {
			return abbr;
		}

		public void setAbbr(String abbr) {
			this.abbr = abbr;
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public PeccancyQueryConditionDataBean getData() {
		return data;
	}

	public void setData(PeccancyQueryConditionDataBean data) {
		this.data = data;
	}
}
