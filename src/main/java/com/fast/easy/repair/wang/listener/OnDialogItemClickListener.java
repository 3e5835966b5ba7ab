package com.fast.easy.repair.wang.listener;

import android.content.DialogInterface;

/**
 * 对话框列表项点击监听器
 */

public interface OnDialogItemClickListener {
    /**
     * 点击列表项
     *
     * @param dialog
     * @param which
     */
    void onDialogItemClick(DialogInterface dialog, int which);
}
