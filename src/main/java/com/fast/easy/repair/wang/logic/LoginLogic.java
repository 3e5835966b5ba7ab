/*
 * Holds two response parsers. parseLogin reads the envelope with org.json and stores "code". It
 * binds "data" into UserBean.UserDataBean only when code is 0, and otherwise keeps "data" as a
 * string. parse maps the whole text onto ComonBean with fastjson. Both return null for null or
 * empty input or after a caught parse exception.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginLogic {
    /**
     * <p>
     * Description: 解析登陆
     * </P>
     */
    public static UserBean parseLogin(String result) {
        UserBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new UserBean();
        try {
            JSONObject temp = new JSONObject(result);
            if (temp.has("code")) {
                // A non-numeric "code" makes getInt throw JSONException, which the catch turns
                // into a null result.
                int code = temp.getInt("code");
                bean.setCode(code);
                if (code == 0) {
                    JSONObject tempData = temp.optJSONObject("data");
                    UserBean.UserDataBean data = JSON.parseObject(tempData.toString(), UserBean.UserDataBean.class);
                    bean.setBean(data);
                } else {
                    if (temp.has("data")) {
                        bean.setData(temp.getString("data"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * Generic result parser; unlike parseLogin, it catches any Exception, not only JSONException.
     */
    public static ComonBean parse(String result) {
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
}
