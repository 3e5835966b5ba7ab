package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.TuiSongBean;

public class TuiSongLogic {

	/**
	 * Returns null directly from the catch; null or empty input also gives null.
	 */
	public static TuiSongBean parseData(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			TuiSongBean model3 = new TuiSongBean();
			try {
				model3 = JSON.parseObject(jsonStr, TuiSongBean.class);

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return model3;
		} else {
			return null;
		}
	}
}
