/*
 * Maps a JSON response string onto MyCompensationBean with fastjson, or returns null when the text
 * is null, empty or unparsable.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.MyCompensationBean;

public class MyCompensationLogic {
    /**
     * <p>
     * Description: 获取列表
     * </P>
     */
    public static MyCompensationBean parseBean(String result) {
        MyCompensationBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new MyCompensationBean();
        try {
            // A parse exception is printed and replaced by null, so callers must null-check the
            // result.
            bean = JSON.parseObject(result, MyCompensationBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

}
