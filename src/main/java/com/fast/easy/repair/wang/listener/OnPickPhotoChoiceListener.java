package com.fast.easy.repair.wang.listener;

/**
 * 拍照选择监听器
 */

public interface OnPickPhotoChoiceListener {
    /**
     * 相册点击
     */
    void onClickGallery();

    /**
     * 拍照点击
     */
    void onClickCamera();
}
