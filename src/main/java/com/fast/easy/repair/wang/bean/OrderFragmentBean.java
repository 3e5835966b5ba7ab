package com.fast.easy.repair.wang.bean;

/**
 * One tab of an order list: its title and the state (or comma list of states) its page lists.
 */
public class OrderFragmentBean {

	private String title;
	private String state;

	public OrderFragmentBean(String title, String state) {
		this.title = title;
		this.state = state;
	}

	public String getTitle() {
		return title;
	}

	public String getState() {
		return state;
	}
}
