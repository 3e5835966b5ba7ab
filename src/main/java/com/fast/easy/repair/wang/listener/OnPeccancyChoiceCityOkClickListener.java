package com.fast.easy.repair.wang.listener;

/**
 * 城市选择确定点击监听器
 */

public interface OnPeccancyChoiceCityOkClickListener {
    /**
     * 城市选择确定按钮点击
     *
     * @param province
     * @param cityName
     * @param districtName
     */
    void onPeccancyChoiceCityOkClick(String province, String cityName, String districtName);
}
