/*
 * Parses a JSON response into the shared ComonBean result type, giving null on empty input or a
 * parse error.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.ComonBean;

public class CommentsLogic {
    public static ComonBean parseSaveComment(String result) {
        ComonBean bean = null;
        // To callers, a null return here looks the same as a failed parse.
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new ComonBean();
        try {
            bean = JSON.parseObject(result, ComonBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
