/*
 * Binds a JSON response onto QuestionListBean with fastjson, returning null when the text is null,
 * empty or cannot be parsed.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.QuestionListBean;

public class QuestionListLogic {
    /**
     * <p>
     * Description: 解析问题列表
     * </P>
     */
    public static QuestionListBean parseQuestions(String result) {
        QuestionListBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new QuestionListBean();
        try {
            bean = JSON.parseObject(result, QuestionListBean.class);
        } catch (Exception e) {
            // The stack trace is printed and the error is swallowed.
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }
}
