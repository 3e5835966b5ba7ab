package com.fast.easy.repair.wang.bean;

/**
 * One category cell of the second step of asking: its name and whether it is chosen.
 */
public class QuestionAdd2GridBean {
	private String name;
	private boolean select;

	public QuestionAdd2GridBean(String name, boolean select) {
		this.name = name;
		this.select = select;
	}

	public String getName() {
		return name;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
