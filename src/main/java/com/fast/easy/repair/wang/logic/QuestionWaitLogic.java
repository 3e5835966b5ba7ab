/*
 * Holds two independent fastjson parsers: one maps a response onto QuestionWaitModuleBean, the
 * other onto QuestionWaitBean. Both return null for null or empty input and for any exception
 * thrown while parsing, after printing its stack trace.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.QuestionWaitBean;
import com.fast.easy.repair.wang.bean.QuestionWaitModuleBean;

public class QuestionWaitLogic {

	public static QuestionWaitModuleBean parseHeadModule(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			QuestionWaitModuleBean modelData = new QuestionWaitModuleBean();
			try {
				modelData = JSON.parseObject(jsonStr,
						QuestionWaitModuleBean.class);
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
	 * Same guard and failure handling as parseHeadModule, differing only in the target class.
	 */
	public static QuestionWaitBean parseHighQuestions(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			QuestionWaitBean modelData = new QuestionWaitBean();
			try {
				modelData = JSON.parseObject(jsonStr,
						QuestionWaitBean.class);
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
