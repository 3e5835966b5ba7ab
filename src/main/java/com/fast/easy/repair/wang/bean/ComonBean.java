package com.fast.easy.repair.wang.bean;

/**
 * Common response: a code (0 = success) and data, which is the server's message, an uploaded file's URL or a number.
 */
public class ComonBean extends BaseBean {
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
