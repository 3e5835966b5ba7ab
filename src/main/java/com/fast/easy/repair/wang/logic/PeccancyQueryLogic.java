/*
 * Two stateless parsers turn JSON responses into PeccancyQueryConditionBean or PeccancyQueryBean
 * with fastjson. Neither depends on the other, so they can run in any order. Each returns null for
 * null or empty text and when parsing throws.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.PeccancyQueryBean;
import com.fast.easy.repair.wang.bean.PeccancyQueryConditionBean;

public class PeccancyQueryLogic {
    /**
     * <p>
     * Description: 查询条件
     * </P>
     */
    public static PeccancyQueryConditionBean parseConditions(String result) {

        PeccancyQueryConditionBean bean = null;
        // Blank text made of spaces is not caught here and is handed to the parser.
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new PeccancyQueryConditionBean();
        try {
            bean = JSON.parseObject(result, PeccancyQueryConditionBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * <p>
     * Description: 违章查询
     * </P>
     */
    public static PeccancyQueryBean parseQuery(String result) {

        PeccancyQueryBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new PeccancyQueryBean();
        try {
            // Same contract as parseConditions; only the bound class differs.
            bean = JSON.parseObject(result, PeccancyQueryBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
