package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车型: a code and the car brands, each with its models (/bbs/listCarBrand).
 */
public class CarBrandBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	private List<CarBrandDataBean> data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<CarBrandDataBean> getData() {
		return data;
	}

	public void setData(List<CarBrandDataBean> data) {
		this.data = data;
	}

	/**
	 * One brand and its models.
	 */
	public static class CarBrandDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String name;
		private List<CarBrandDataModelBean> models;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<CarBrandDataModelBean> getModels() {
			return models;
		}

		public void setModels(List<CarBrandDataModelBean> models) {
			this.models = models;
		}
	}

	/**
	 * One model: its brand (parent_name) and its name (models), handed back to the question.
	 */
	public static class CarBrandDataModelBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String parent_name;
		private String models;

		public String getParent_name() {
			return parent_name;
		}

		public void setParent_name(String parent_name) {
			this.parent_name = parent_name;
		}

		public String getModels() {
			return models;
		}

		public void setModels(String models) {
			this.models = models;
		}
	}
}
