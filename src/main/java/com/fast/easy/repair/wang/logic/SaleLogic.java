/*
 * Maps a JSON string onto a SaleBean using fastjson; a null or empty string, or any parse
 * exception, gives null.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.SaleBean;

public class SaleLogic {

	public static SaleBean parseSales(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			SaleBean modelData = new SaleBean();
			try {
				modelData = JSON.parseObject(jsonStr,
						SaleBean.class);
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
