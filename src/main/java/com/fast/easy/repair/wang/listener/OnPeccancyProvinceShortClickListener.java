package com.fast.easy.repair.wang.listener;

/**
 * 省份简称点击监听器
 */

public interface OnPeccancyProvinceShortClickListener {
    /**
     * 省份简称点击
     *
     * @param charStr
     * @param data
     */
    void onPeccancyProvinceShortClick(String charStr, String data);
}
