/*
 * Binds a JSON response onto ComonBean with fastjson, returning null when the text is null, empty
 * or fails to parse.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.ComonBean;

public class PickCashLogic {
    /**
     * <p>
     * Description: 提现申请
     * </P>
     */
    public static ComonBean parsePickCash(String result) {
        ComonBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new ComonBean();
        try {
            bean = JSON.parseObject(result, ComonBean.class);
        } catch (Exception e) {
            // A failed parse is printed and becomes null.
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
