package com.fast.easy.repair.wang.bean;

import java.io.Serializable;

/**
 * Update check response: code "0" means an update exists and dataBean holds it; otherwise data holds the server's message.
 */
public class VersionBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private String code;
	private String data;
	private VersionDataBean dataBean;

	/**
	 * The update: where its APK lies.
	 */
	public static class VersionDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String pkg_location;

		public String getPkg_location() {
			return pkg_location;
		}

		public void setPkg_location(String pkg_location) {
			this.pkg_location = pkg_location;
		}
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public VersionDataBean getDataBean() {
		return dataBean;
	}

	public void setDataBean(VersionDataBean dataBean) {
		this.dataBean = dataBean;
	}
}
