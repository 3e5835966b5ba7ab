/*
 * Parses a JSON string into a RechargeRecordBean with fastjson; null, empty or unparseable input
 * yields null.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.RechargeRecordBean;

public class RechargeRecordLogic {

	public static RechargeRecordBean parseList(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			RechargeRecordBean modelData = new RechargeRecordBean();
			try {
				modelData = JSON.parseObject(jsonStr,
						RechargeRecordBean.class);
			} catch (Exception e) {
				e.printStackTrace();
				// The exception is swallowed after printing, so the caller sees only null.
				modelData = null;
			}
			return modelData;
		} else {
			return null;
		}
	}

}
