/*
 * Parses a JSON string into a QuestionSearchBean via fastjson, returning null for null or empty
 * input.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.QuestionSearchBean;

public class QuestionSearchLogic {

	public static QuestionSearchBean parseQuestions(String jsonStr) {
		// Only null and zero length are rejected here; a string of spaces still reaches the
		// parser.
		if (jsonStr != null && jsonStr.length() != 0) {
			QuestionSearchBean modelData = new QuestionSearchBean();
			try {
				modelData = JSON.parseObject(jsonStr,
						QuestionSearchBean.class);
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
