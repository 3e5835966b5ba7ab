/*
 * Two parsers map a JSON response string onto CategoryBean or CarShopBean with fastjson. Both are
 * stateless and independent, and both return null for empty input or for any parse exception.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.CarShopBean;
import com.fast.easy.repair.wang.bean.CategoryBean;

public class CarShopLogic {
    /**
     * 商品分类
     */
    public static CategoryBean parseCategory(String result) {

        CategoryBean bean = null;
        // A whitespace-only string passes this check and goes to the parser.
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new CategoryBean();
        try {
            bean = JSON.parseObject(result, CategoryBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * 商品列表
     */
    public static CarShopBean parseShops(String result) {

        CarShopBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new CarShopBean();
        try {
            bean = JSON.parseObject(result, CarShopBean.class);
        } catch (Exception e) {
            // The exception is printed and swallowed, so callers only see the null.
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
