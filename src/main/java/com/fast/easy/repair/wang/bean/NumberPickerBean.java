/*
 * Holds one choice for a picker: the text shown and the value behind it, plus an optional province
 * short form set only by the three-argument constructor or its setter. Unlike the other beans it
 * does not extend BaseBean, so it is not Serializable.
 */
package com.fast.easy.repair.wang.bean;

public class NumberPickerBean {
	private String showText;
	private String valueText;
	
	
	/**
	 * Stays null when the two-argument constructor is used.
	 */
	private String provinceShort;
	
	
	


	public NumberPickerBean() {
		super();
	}

	public NumberPickerBean(String showText, String valueText) {
		super();
		this.showText = showText;
		this.valueText = valueText;
	}

	public NumberPickerBean(String showText, String valueText,
			String provinceShort) {
		super();
		this.showText = showText;
		this.valueText = valueText;
		this.provinceShort = provinceShort;
	}

	public String getShowText() {
		return showText;
	}

	public void setShowText(String showText) {
		this.showText = showText;
	}

	public String getValueText() {
		return valueText;
	}

	public void setValueText(String valueText) {
		this.valueText = valueText;
	}

	
	
	public String getProvinceShort() {
		return provinceShort;
	}

	public void setProvinceShort(String provinceShort) {
		this.provinceShort = provinceShort;
	}

	
	
	

}
