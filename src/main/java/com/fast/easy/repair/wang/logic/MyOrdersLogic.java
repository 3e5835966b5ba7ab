/*
 * Binds a JSON response to MyOrdersBean with fastjson; empty input or a parse failure gives null
 * instead of an exception.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.MyOrdersBean;

public class MyOrdersLogic {
    /**
     * <p>
     * Description: 获取列表
     * </P>
     */
    public static MyOrdersBean parseLists(String result) {
        MyOrdersBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new MyOrdersBean();
        try {
            bean = JSON.parseObject(result, MyOrdersBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            // The printed stack trace is the only record of why parsing failed.
            bean = null;
        }
        return bean;
    }

}
