/*
 * Shakes a view sideways with a short horizontal translation.
 */
package com.fast.easy.repair.wang.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 动画库
 */
public abstract class AnimUtil {
    static public void doingShakeAnimation(View v) {
        Animation translateAnimation = new TranslateAnimation(0, 15, 0, 0);
        // CycleInterpolator(3) turns the 0-to-15 px move into three sine swings between -15 and
        // +15 over 300 ms, ending back at rest.
        translateAnimation.setInterpolator(new CycleInterpolator(3));
        translateAnimation.setDuration(300);
        v.startAnimation(translateAnimation);
    }
}
