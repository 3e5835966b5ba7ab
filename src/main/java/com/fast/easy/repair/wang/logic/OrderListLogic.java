/*
 * Two independent parsers bind a JSON response through fastjson, one onto OrderCyyListBean and the
 * other onto ComonBean. Both return null for null or empty text and for any caught parse
 * exception.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.OrderCyyListBean;

public class OrderListLogic {
    /**
     * Behaves like parseCommit below apart from the target class.
     */
    public static OrderCyyListBean parseCyyLists(String result) {
        OrderCyyListBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new OrderCyyListBean();
        try {
            bean = JSON.parseObject(result, OrderCyyListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * <p>
     * Description: 争抢订单
     * </P>
     */
    public static ComonBean parseCommit(String result) {
        ComonBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new ComonBean();
        try {
            bean = JSON.parseObject(result, ComonBean.class);
        } catch (Exception e) {
            // The stack trace is the only record of a failed parse.
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
