/*
 * Parses a JSON string into a TuiSongBean with fastjson, returning null for null or empty input.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.TuiSongBean;

public class TuiSongLogic {

	public static TuiSongBean parseData(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			TuiSongBean modelData = new TuiSongBean();
			try {
				modelData = JSON.parseObject(jsonStr, TuiSongBean.class);

			} catch (Exception e) {
				e.printStackTrace();
				// Returns null directly from the catch rather than through modelData.
				return null;
			}
			return modelData;
		} else {
			return null;
		}
	}
}
