/*
 * Maps a JSON response string onto CityBean with fastjson, returning null for null, empty or
 * unparsable input.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.CityBean;

public class CityLogic {
    /**
     * <p>
     * Description: 解析城市
     * </P>
     */
    public static CityBean parseCitys(String result) {

        CityBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new CityBean();
        try {
            bean = JSON.parseObject(result, CityBean.class);
        } catch (Exception e) {
            // Errors are printed, not rethrown; the null result is the caller's only signal.
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }
}
