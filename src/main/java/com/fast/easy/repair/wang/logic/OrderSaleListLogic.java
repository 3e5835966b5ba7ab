/*
 * Maps a JSON response onto OrderSaleListBean with fastjson, returning null for null or empty text
 * and after a parse exception.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.OrderSaleListBean;

public class OrderSaleListLogic {
    public static OrderSaleListBean parseLists(String result) {
        OrderSaleListBean bean = null;
        // Empty input returns early without printing anything.
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new OrderSaleListBean();
        try {
            bean = JSON.parseObject(result, OrderSaleListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
