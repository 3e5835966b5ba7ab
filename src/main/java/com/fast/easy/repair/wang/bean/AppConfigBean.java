/*
 * Holds a config response: a numeric code and a list of entries, each made of a key, a description
 * and a value, all as strings.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

public class AppConfigBean extends BaseBean {
	private static final long serialVersionUID = 16L;
	private int code;
	private List<AppConfigDataBean> data;

	/**
	 * Each entry is Serializable on its own, so the list can be serialized along with the bean.
	 */
	public static class AppConfigDataBean implements Serializable {
		private static final long serialVersionUID = 12L;
		private String skey;
		private String descript;
		private String value;

		public String getSkey() {
			return skey;
		}

		public void setSkey(String skey) {
			this.skey = skey;
		}

		public String getDescript() {
			return descript;
		}

		public void setDescript(String descript) {
			this.descript = descript;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<AppConfigDataBean> getData() {
		return data;
	}

	public void setData(List<AppConfigDataBean> data) {
		this.data = data;
	}

}
