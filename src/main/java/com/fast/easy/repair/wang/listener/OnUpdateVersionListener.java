package com.fast.easy.repair.wang.listener;

/**
 * 更新版本监听器
 */

public interface OnUpdateVersionListener {
    /**
     * 升级版本
     */
    void onUpdateVersion();
}
