package com.fast.easy.repair.wang.listener;

/**
 * 车型点击监听器
 */

public interface OnPeccancyCarTypeClickListener {
    /**
     * 车型点击
     *
     * @param company
     * @param type
     */
    void onPeccancyCarTypeClick(String company, String type);
}
