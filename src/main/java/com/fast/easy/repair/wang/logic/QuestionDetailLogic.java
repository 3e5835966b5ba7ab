/*
 * Three independent static parsers map JSON responses onto QuestionDetailBean, QuestionReplyBean
 * or the shared ComonBean with fastjson. All three follow the same contract. Null or empty text
 * returns null before parsing, any parse exception is printed and also gives null, and otherwise
 * the bound bean is returned. Nothing is shared between them, so call order does not matter.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.QuestionDetailBean;
import com.fast.easy.repair.wang.bean.QuestionReplyBean;

public class QuestionDetailLogic {
    /**
     * <p>
     * Description: 详情
     * </P>
     */
    public static QuestionDetailBean parseDetail(String result) {
        QuestionDetailBean bean = null;
        // A string of spaces is not empty, so it passes this check and reaches the parser.
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new QuestionDetailBean();
        try {
            bean = JSON.parseObject(result, QuestionDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * <p>
     * Description: 列表
     * </P>
     */
    public static QuestionReplyBean parseComments(String result) {
        QuestionReplyBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new QuestionReplyBean();
        try {
            bean = JSON.parseObject(result, QuestionReplyBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * <p>
     * Description: 采纳回答
     * </P>
     */
    public static ComonBean parseAdoptQuestion(String result) {
        ComonBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new ComonBean();
        try {
            // Same contract as the two parsers above; only the result class differs.
            bean = JSON.parseObject(result, ComonBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
