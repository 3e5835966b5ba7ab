/*
 * Holds two static parsers that work through fastjson, one mapping a JSON response onto
 * CarBrandBean and the other onto ComonBean. Each returns null for null or empty text and after
 * catching a parse exception, so callers must test for null.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.CarBrandBean;
import com.fast.easy.repair.wang.bean.ComonBean;

public class QuestionAddLogic {
    /**
     * <p>
     * Description: 车型
     * </P>
     */
    public static CarBrandBean parseCarBrand(String result) {
        CarBrandBean bean = null;
        // Only null and zero length are rejected here.
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new CarBrandBean();
        try {
            bean = JSON.parseObject(result, CarBrandBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * <p>
     * Description: 保存帖子
     * </P>
     */
    public static ComonBean parseSaveQuestion(String result) {
        ComonBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new ComonBean();
        try {
            // A null result covers both empty input and malformed JSON.
            bean = JSON.parseObject(result, ComonBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }
}
