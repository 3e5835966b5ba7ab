/*
 * Holds a response that lists modules with a count each: a numeric code and a list of entries
 * pairing a module string with the integer cc.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionWaitModuleBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	private List<QuestionWaitModuleDataBean> data;

	public static class QuestionWaitModuleDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private String module;
		/**
		 * Defaults to 0 when the entry never sets it.
		 */
		private int cc;

		public int getCc() {
			return cc;
		}

		public void setCc(int cc) {
			this.cc = cc;
		}

		public String getModule() {
			return module;
		}

		public void setModule(String module) {
			this.module = module;
		}

	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<QuestionWaitModuleDataBean> getData() {
		return data;
	}

	public void setData(List<QuestionWaitModuleDataBean> data) {
		this.data = data;
	}

}
