/*
 * Turns a JSON response string into a BlockLabelBean with fastjson, returning null when there is
 * nothing to parse or parsing fails.
 */
package com.fast.easy.repair.wang.logic;

import com.alibaba.fastjson.JSON;
import com.fast.easy.repair.wang.bean.BlockLabelBean;

public class BlockLabelLogic {
    /**
     * <p>
     * Description: 解析拥堵标签
     * </P>
     */
    public static BlockLabelBean parseCongestions(String result) {

        BlockLabelBean bean = null;
        // Null or zero-length input skips parsing and yields null.
        if (result == null || result.length() == 0) {
            return bean;
        }
        bean = new BlockLabelBean();
        try {
            bean = JSON.parseObject(result, BlockLabelBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }
}
