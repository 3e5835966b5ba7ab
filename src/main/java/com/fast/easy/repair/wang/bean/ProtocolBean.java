/*
 * Holds a protocol response: a numeric code and a single entry made of a key, a description and a
 * value. The entry has the same shape as AppConfigBean's entries, but the response carries one
 * object rather than a list.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;

public class ProtocolBean extends BaseBean {
	private static final long serialVersionUID = 221L;
	private int code;
	private ProtocolDataBean data;

	/**
	 * Nested entry that is Serializable on its own, so it serializes with the bean.
	 */
	public static class ProtocolDataBean implements Serializable {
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

	public ProtocolDataBean getData() {
		return data;
	}

	public void setData(ProtocolDataBean data) {
		this.data = data;
	}

}
