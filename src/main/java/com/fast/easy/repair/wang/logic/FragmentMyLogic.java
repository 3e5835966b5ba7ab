/*
 * Parses three kinds of JSON response: an upload result into UploadUserIconBean, a save result
 * into ComonBean, and a user profile into UserBean. The first two hand the whole text to fastjson.
 * The profile parser first reads the envelope with org.json, copies "code", and binds "data" into
 * UserBean.UserDataBean only when code is 0. Each method returns null for null or empty input and
 * after a caught parse exception.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.ComonBean;
import com.fast.easy.repair.wang.bean.UploadUserIconBean;
import com.fast.easy.repair.wang.bean.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMyLogic {
    /**
     * <p>
     * Description: 上传头像返回url
     * </P>
     */
    public static UploadUserIconBean parseUploadUserIcon(String result) {

        UploadUserIconBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new UploadUserIconBean();
        try {
            bean = JSON.parseObject(result, UploadUserIconBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * <p>
     * Description: 保存头像更新文件名称
     * </P>
     */
    public static ComonBean parseSaveUserIcon(String result) {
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
     * Description: 个人中心
     * </P>
     */
    public static UserBean parseUserInfo(String result) {
        UserBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new UserBean();
        try {
            JSONObject temp = new JSONObject(result);
            // Without a "code" key the result is a non-null UserBean with nothing set; for
            // example, {"msg":"x"} returns an empty bean, not null.
            if (temp.has("code")) {
                int code = temp.getInt("code");
                bean.setCode(code);
                if (code == 0) {
                    JSONObject tempData = temp.optJSONObject("data");
                    // On success, for example {"code":0,"data":{...}}, the data object is turned
                    // back into text and bound by fastjson into the nested bean.
                    UserBean.UserDataBean data = JSON.parseObject(tempData.toString(), UserBean.UserDataBean.class);
                    bean.setBean(data);
                } else {
                    if (temp.has("data")) {
                        // For a nonzero code, "data" is kept as a string through setData rather
                        // than parsed.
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
}
