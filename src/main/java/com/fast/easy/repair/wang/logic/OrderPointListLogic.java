/*
 * Binds a JSON response string onto OrderPointListBean with fastjson, giving null when the text is
 * null, empty or cannot be parsed.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.OrderPointListBean;

public class OrderPointListLogic {
    /**
     * <p>
     * Description: 获取列表
     * </P>
     */
    public static OrderPointListBean parseLists(String result) {
        OrderPointListBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new OrderPointListBean();
        try {
            // Fields missing from the JSON keep the bean's default values.
            bean = JSON.parseObject(result, OrderPointListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
