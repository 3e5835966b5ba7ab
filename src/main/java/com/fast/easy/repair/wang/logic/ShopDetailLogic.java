/*
 * Parses four kinds of JSON responses with fastjson: shop details into CarShopDetailBean, comments
 * into ShopDetailCommentBean, and two results into ComonBean. Each method runs on its own with no
 * shared state. Each rejects null or empty strings up front and turns any exception during parsing
 * into a printed stack trace and a null result.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.CarShopDetailBean;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.ShopDetailCommentBean;

public class ShopDetailLogic {

	public static CarShopDetailBean parseShopDetail(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			CarShopDetailBean modelData = new CarShopDetailBean();
			try {
				modelData = JSON.parseObject(jsonStr,
						CarShopDetailBean.class);
			} catch (Exception e) {
				e.printStackTrace();
				// A null here cannot be told apart from the empty-input result below.
				modelData = null;
			}
			return modelData;
		} else {
			return null;
		}
	}

	/**
	 * Needs no earlier call to parseShopDetail; it reads only its own string.
	 */
	public static ShopDetailCommentBean parseShopDetailComments(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			ShopDetailCommentBean modelData = new ShopDetailCommentBean();
			try {
				modelData = JSON.parseObject(jsonStr,
						ShopDetailCommentBean.class);
			} catch (Exception e) {
				e.printStackTrace();
				modelData = null;
			}
			return modelData;
		} else {
			return null;
		}
	}

	public static ComonBean parseSaveFavorite(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			ComonBean modelData = new ComonBean();
			try {
				modelData = JSON.parseObject(jsonStr, ComonBean.class);
			} catch (Exception e) {
				e.printStackTrace();
				modelData = null;
			}
			return modelData;
		} else {
			return null;
		}
	}

	/**
	 * Same body as parseSaveFavorite, returning the same ComonBean shape.
	 */
	public static ComonBean parseBuyShop(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			ComonBean modelData = new ComonBean();
			try {
				modelData = JSON.parseObject(jsonStr, ComonBean.class);
			} catch (Exception e) {
				e.printStackTrace();
				modelData = null;
			}
			return modelData;
		} else {
			return null;
		}
	}
}
