/*
 * Turns a JSON response into MyMessageBean via fastjson, returning null on null or empty input and
 * on any parse exception.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.MyMessageBean;

public class MyMessageLogic {

    /**
     * <p>
     * Description: 站内信列表
     * </P>
     */
    public static MyMessageBean parseLists(String result) {
        MyMessageBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new MyMessageBean();
        try {
            // Fastjson ignores unknown keys, and absent keys leave fields at their defaults.
            bean = JSON.parseObject(result, MyMessageBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
