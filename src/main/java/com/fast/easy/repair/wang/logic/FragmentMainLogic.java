/*
 * Holds three independent static parsers that turn a JSON response into BannerBean, ComonBean or
 * MyEarningBean via fastjson. Each follows the same contract: null or empty text returns null
 * without parsing, a parse exception is printed and also returns null, and otherwise the mapped
 * bean is returned. No state is shared, so the calls can happen in any order.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.BannerBean;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.MyEarningBean;

public class FragmentMainLogic {
    /**
     * <p>
     * Description: 解析广告栏
     * </P>
     */
    public static BannerBean parseBanners(String result) {

        BannerBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new BannerBean();
        try {
            // Fields are mapped by fastjson's bean rules, so keys absent from the JSON leave the
            // bean's defaults.
            bean = JSON.parseObject(result, BannerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * <p>
     * Description: 签到
     * </P>
     */
    public static ComonBean parseSign(String result) {
        ComonBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new ComonBean();
        try {
            bean = JSON.parseObject(result, ComonBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * <p>
     * Description: 解析收益信息
     * </P>
     */
    public static MyEarningBean parseMyEarningBean(String result) {
        MyEarningBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new MyEarningBean();
        try {
            // Same contract as the banner parser; only the target class differs.
            bean = JSON.parseObject(result, MyEarningBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }
}
