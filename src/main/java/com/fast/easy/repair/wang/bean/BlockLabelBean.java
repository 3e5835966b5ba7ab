/*
 * Holds a response code and a list of reported entries, each with an id, a content string and a
 * latitude/longitude pair. The nested entry implements Serializable directly, while the outer
 * class extends BaseBean. Every field has a plain getter and setter, and the list stays null until
 * set.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Congestion list response: the reported congestions.
 */
public class BlockLabelBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * An int that defaults to 0 when it is never set.
	 */
	private int code;
	private List<BlockLabelDataBean> data;

	/**
	 * A reported congestion and where it is.
	 */
	public static class BlockLabelDataBean implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Defaults to 0 when the id is missing.
		 */
		private int id;
		private String content;
		/**
		 * Raw coordinate doubles, stored exactly as given with no range check.
		 */
		private double lat;
		private double lng;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public double getLat() {
			return lat;
		}

		public void setLat(double lat) {
			this.lat = lat;
		}

		public double getLng() {
			return lng;
		}

		public void setLng(double lng) {
			this.lng = lng;
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<BlockLabelDataBean> getData() {
		return data;
	}

	public void setData(List<BlockLabelDataBean> data) {
		this.data = data;
	}
}
