/*
 * Two parsers map JSON responses onto ProtocolBean or AppConfigBean through fastjson. Null or
 * empty text returns null at once, and a parse exception is printed and also returns null.
 * Otherwise the bound bean comes back.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.AppConfigBean;
import com.fast.easy.repair.wang.bean.ProtocolBean;

public class ProtocolLogic {
    /**
     * <p>
     * Description: 注册协议
     * </P>
     */
    public static ProtocolBean parseBean(String result) {
        ProtocolBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new ProtocolBean();
        try {
            // Fastjson ignores keys in the JSON that ProtocolBean lacks.
            bean = JSON.parseObject(result, ProtocolBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * <p>
     * Description: 应用配置
     * </P>
     */
    public static AppConfigBean parseAppConfigBean(String result) {
        AppConfigBean bean = null;
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new AppConfigBean();
        try {
            // Same handling as parseBean; only the target class changes.
            bean = JSON.parseObject(result, AppConfigBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }
}
