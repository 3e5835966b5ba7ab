/*
 * Holds a parsed list of service items a store can offer: an int code and a plain list of id and
 * name pairs, each with a boolean check flag.
 */
package com.fast.easy.repair.wang.bean;

import java.util.List;

/**
 * Reply of /shop/listShopItem: the service items a store can offer; check is the list's own mark.
 */
public class StoreItemBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int code;
	/**
	 * A plain list with no paging, so the whole set comes in one reply; null when absent.
	 */
	private List<StoreItemDataBean> data;

	public static class StoreItemDataBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		/**
		 * The id is a String here, not an int as in the other beans, so it is compared as text.
		 */
		private String id;
		private String name;
		/**
		 * Starts false; isCheck is the bean-style getter for a boolean, so renaming the field or
		 * accessor can stop tools that bind by name from reaching it.
		 */
		private boolean check;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public boolean isCheck() {
			return check;
		}

		public void setCheck(boolean check) {
			this.check = check;
		}

	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<StoreItemDataBean> getData() {
		return data;
	}

	public void setData(List<StoreItemDataBean> data) {
		this.data = data;
	}

}
