/*
 * Holds a parsed reply of mall items: an int code and one page whose rows each describe an item
 * with its point price, images and several text blocks. Paging works by comparing pageNumber with
 * totalPage, as in the other paged beans. The page type implements Serializable, while the row and
 * image types extend BaseBean instead. All three are plain holders with no logic.
 */
package com.fast.easy.repair.wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /sale/listSale: one page of the points mall's items.
 */
public class SaleBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays 0 when the reply has no code.
	 */
	private int code;
	private SaleDataBean data;

	/**
	 * The page: pageNumber, totalPage and its rows, with no totalRow, so the full count of items
	 * is not known here.
	 */
	public static class SaleDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private int pageNumber;
		private int totalPage;
		/**
		 * Null when the page has no rows, so guard it before iterating.
		 */
		private List<SaleDataListBean> list;

		public int getPageNumber() {
			return pageNumber;
		}

		public void setPageNumber(int pageNumber) {
			this.pageNumber = pageNumber;
		}

		public int getTotalPage() {
			return totalPage;
		}

		public void setTotalPage(int totalPage) {
			this.totalPage = totalPage;
		}

		public List<SaleDataListBean> getList() {
			return list;
		}

		public void setList(List<SaleDataListBean> list) {
			this.list = list;
		}

	}

	/**
	 * One item, built on BaseBean like the outer reply rather than on Serializable as the page is.
	 */
	public static class SaleDataListBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		private int id;
		private String name;
		/**
		 * The item's cost in points as an int; 0 when the key is absent.
		 */
		private int sale_point;
		private String icon;
		private String main_image;
		private String descript;
		/**
		 * cash_flow, attention and important are held as plain strings; nothing here parses or
		 * formats them.
		 */
		private String cash_flow;
		private String attention;
		private String important;
		/**
		 * An int set by the server; this class gives it no meaning and defaults it to 0.
		 */
		private int type;
		/**
		 * Extra images beside main_image, each wrapped in its own bean; null when absent.
		 */
		private List<SaleDataListImageBean> images;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getSale_point() {
			return sale_point;
		}

		public void setSale_point(int sale_point) {
			this.sale_point = sale_point;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getMain_image() {
			return main_image;
		}

		public void setMain_image(String main_image) {
			this.main_image = main_image;
		}

		public String getDescript() {
			return descript;
		}

		public void setDescript(String descript) {
			this.descript = descript;
		}

		public String getCash_flow() {
			return cash_flow;
		}

		public void setCash_flow(String cash_flow) {
			this.cash_flow = cash_flow;
		}

		public String getAttention() {
			return attention;
		}

		public void setAttention(String attention) {
			this.attention = attention;
		}

		public String getImportant() {
			return important;
		}

		public void setImportant(String important) {
			this.important = important;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public List<SaleDataListImageBean> getImages() {
			return images;
		}

		public void setImages(List<SaleDataListImageBean> images) {
			this.images = images;
		}

	}

	public static class SaleDataListImageBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		/**
		 * The image's address as a string.
		 */
		private String image;

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public SaleDataBean getData() {
		return data;
	}

	public void setData(SaleDataBean data) {
		this.data = data;
	}

}
