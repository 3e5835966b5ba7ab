/*
 * Three static parsers bind a JSON response onto ComonBean with fastjson and behave identically.
 * Each returns null for null or empty input, prints any parse exception and returns null, and
 * otherwise returns the bound bean.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.ComonBean;

public class FragmentStickerLogic {
    /**
     * <p>
     * Description: 上传文件
     * </P>
     */
    public static ComonBean parseUploadFile(String result) {
        ComonBean bean = null;
        // Only null and zero length are rejected; any other text, even blank, reaches the parser.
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
     * Description: 保存赔偿详细
     * </P>
     */
    public static ComonBean parseSaveCompensation(String result) {
        ComonBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new ComonBean();
        try {
            // Shares the upload parser's contract exactly, so a null result cannot tell empty
            // input from bad JSON.
            bean = JSON.parseObject(result, ComonBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * <p>
     * Description: 碰幕贴报名
     * </P>
     */
    public static ComonBean parseConsumeApp(String result) {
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
