package com.fast.easy.repair.wang.listener;

/**
 * 确定按钮点击监听器
 */

public interface OnOkButtonClickListener {
    /**
     * 确定按钮点击
     */
    void onOkButtonClick();
}
