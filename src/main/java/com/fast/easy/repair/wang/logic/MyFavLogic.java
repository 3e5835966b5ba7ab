/*
 * Parses a JSON response into MyFavBean with fastjson; null or empty text, or a parse exception,
 * yields null.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.MyFavBean;

public class MyFavLogic {
    /**
     * <p>
     * Description: 获取列表
     * </P>
     */
    public static MyFavBean parseLists(String result) {
        MyFavBean bean = null;
        if (result == null || result.length() == 0) {
            // Returns before touching the parser, so nothing is printed for empty input.
            return bean;
        }
        bean = new MyFavBean();
        try {
            bean = JSON.parseObject(result, MyFavBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
