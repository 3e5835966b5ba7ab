/*
 * Parses a JSON response into the shared ComonBean with fastjson, returning null when the string
 * is null, empty or fails to parse.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.ComonBean;

public class SaleDetailLogic {

	public static ComonBean parseBuySale(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			ComonBean modelData = new ComonBean();
			try {
				modelData = JSON.parseObject(jsonStr,
						ComonBean.class);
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
