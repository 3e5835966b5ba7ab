/*
 * Maps a JSON response onto NearListBean with fastjson, returning null for null, empty or
 * unparsable text.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.NearListBean;

public class NearListLogic {
    /**
     * <p>
     * Description: 获取列表
     * </P>
     */
    public static NearListBean parseLists(String result) {
        NearListBean bean = null;
        if (result == null || result.length() == 0) {
            // The check uses length(), so a string of spaces still goes to the parser.
            return bean;
        }
        bean = new NearListBean();
        try {
            bean = JSON.parseObject(result, NearListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }
}
