/*
 * Converts a JSON string to a ScoreRecordBean with fastjson, returning null for null or empty
 * input.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.ScoreRecordBean;

public class ScoreRecordLogic {

	public static ScoreRecordBean parseList(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			ScoreRecordBean modelData = new ScoreRecordBean();
			try {
				modelData = JSON.parseObject(jsonStr,
						ScoreRecordBean.class);
			} catch (Exception e) {
				e.printStackTrace();
				// A parse exception is printed and replaced by null.
				modelData = null;
			}
			return modelData;
		} else {
			return null;
		}
	}

}
