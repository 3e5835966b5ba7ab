/*
 * Binds a JSON response onto IncomeDetailBean with fastjson, returning null if the text is null,
 * empty or fails to parse.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.IncomeDetailBean;

public class IncomeDetailLogic {
    /**
     * <p>
     * Description: 获取列表
     * </P>
     */
    public static IncomeDetailBean parseLists(String result) {
        IncomeDetailBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new IncomeDetailBean();
        try {
            bean = JSON.parseObject(result, IncomeDetailBean.class);
        } catch (Exception e) {
            // The stack trace is printed and the error is swallowed.
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }
}
