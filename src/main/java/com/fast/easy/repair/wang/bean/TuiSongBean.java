package com.fast.easy.repair.wang.bean;

/**
 * The extras of a push notification: the module it belongs to and the id of its item.
 */
public class TuiSongBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private String module;
	private String id;

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
