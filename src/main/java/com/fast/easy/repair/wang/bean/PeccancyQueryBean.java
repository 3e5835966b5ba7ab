package com.fast.easy.repair.wang.bean;

/**
 * Traffic violation query response: a code and the server's answer.
 */
public class PeccancyQueryBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	private String data;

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
}
