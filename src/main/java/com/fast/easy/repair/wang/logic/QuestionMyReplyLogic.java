/*
 * Maps a JSON response string onto a QuestionMyReplyBean with fastjson, giving null for null or
 * empty input.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.QuestionMyReplyBean;

public class QuestionMyReplyLogic {

	public static QuestionMyReplyBean parseReplys(String jsonStr) {
		if (jsonStr != null && jsonStr.length() != 0) {
			QuestionMyReplyBean modelData = new QuestionMyReplyBean();
			try {
				modelData = JSON.parseObject(jsonStr,
						QuestionMyReplyBean.class);
			} catch (Exception e) {
				e.printStackTrace();
				// Malformed input is logged and also returns null.
				modelData = null;
			}
			return modelData;
		} else {
			return null;
		}
	}

}
