/*
 * Converts a JSON string into a QuestionMySeeDetailBean with fastjson; null or empty strings
 * return null without parsing.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.QuestionMySeeDetailBean;

public class QuestionMySeeDetailLogic {

	public static QuestionMySeeDetailBean parseList(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			QuestionMySeeDetailBean modelData = new QuestionMySeeDetailBean();
			try {
				modelData = JSON.parseObject(jsonStr,
						QuestionMySeeDetailBean.class);
			} catch (Exception e) {
				e.printStackTrace();
				// On any parse exception the stack trace is printed and null is returned instead.
				modelData = null;
			}
			return modelData;
		} else {
			return null;
		}
	}

}
