/*
 * Maps a JSON response onto OrderShopListBean with fastjson; null or empty input and parse
 * exceptions both give null.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.OrderShopListBean;

public class OrderShopListLogic {
    public static OrderShopListBean parseLists(String result) {
        OrderShopListBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new OrderShopListBean();
        try {
            bean = JSON.parseObject(result, OrderShopListBean.class);
        } catch (Exception e) {
            // The exception is printed, not rethrown, so a caller sees only the null result.
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
