package com.fast.easy.repair.wang.listener;

/**
 * 城市选择确定点击监听器
 */

public interface OnPeccancyChoiceCityOkClickListener {
    /**
     * 城市选择确定按钮点击
     *
     * @param cityName
     * @param cityCode
     * @param provinceShort
     */
    void onPeccancyChoiceCityOkClick(String cityName, String cityCode, String provinceShort);
}
