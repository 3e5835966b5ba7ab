/*
 * Carries what the first step of asking collected to the second step, all as Strings plus a list
 * of image paths. Plain accessors store and return them without checks, so the reward points
 * arrive as text for the caller to parse.
 */
package com.fast.easy.repair.wang.bean;

import java.util.List;

/**
 * 发问第一步的内容, handed to the second step: text, city and area ids, reward points, car brand and model, image paths.
 */
public class QuestionCommitBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private String content;
	private String city_id;
	private String area_id;
	private String point;
	private String brand;
	private String models;
	/**
	 * Stored by reference, so changes made to the list after setImages also show through
	 * getImages; null until set.
	 */
	private List<String> images;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModels() {
		return models;
	}

	public void setModels(String models) {
		this.models = models;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}
}
