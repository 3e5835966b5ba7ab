/*
 * Groups three fastjson parsers for store data: one reads a StoreInfoBean, one a StoreItemBean,
 * and one a ComonBean result. None keeps state between calls. Each returns null for null or empty
 * input and for any exception raised while parsing.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.StoreInfoBean;
import com.fast.easy.repair.wang.bean.StoreItemBean;

public class StoreInfoLogic {

	public static StoreInfoBean parseData(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			StoreInfoBean modelData = new StoreInfoBean();
			try {
				modelData = JSON.parseObject(jsonStr, StoreInfoBean.class);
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
	 * Uses the shared ComonBean type rather than a store-specific bean.
	 */
	public static ComonBean parseSaveStoreInfo(String jsonStr) {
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
	 * Same guard and failure path as parseData, with StoreItemBean as the target.
	 */
	public static StoreItemBean parseStoreItem(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			StoreItemBean modelData = new StoreItemBean();
			try {
				modelData = JSON.parseObject(jsonStr, StoreItemBean.class);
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
