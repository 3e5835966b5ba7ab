/*
 * Shows toasts through one lazily created instance that reuses its Toast objects, so each new call
 * replaces the text of the toast on screen. A plain toast, a bottom toast and a centred toast each
 * keep their own Toast, built on first use from the Context passed then. The two custom toasts
 * share one inflated layout and its TextView, so both show whatever text was set last.
 */
package com.fast.easy.repair.wang.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fast.easy.repair.wang.R;

public class ToastUtils {
    private static ToastUtils mToastUtils;

    /**
     * Creates the single instance on the first call and returns it afterwards.
     */
    public static ToastUtils getInstance() {
        if (mToastUtils == null) {
            mToastUtils = new ToastUtils();
        }
        return mToastUtils;
    }

    private Toast mToast;

    /**
     * Duration is reset on every call, so the reused toast always shows for LENGTH_SHORT.
     */
    public void showToast(Context context, String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * setText(int) resolves the string resource through the toast's own Context.
     */
    public void showToast(Context context, int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setText(resId);
        mToast.show();
    }

    protected Toast mBotToast;

    protected View defineView;

    protected TextView defineText;

    public void showBotToast(Context context, String text) {
        showBotToast(context, text, Toast.LENGTH_LONG);
    }

    public void showBotToast(Context context, String text, int duration) {
        // The layout and its TextView are inflated once and also reused by showDefineToast.
        if (defineView == null) {
            defineView = LayoutInflater.from(context).inflate(R.layout.page_define_toast, null);
            defineText = defineView.findViewById(R.id.tvToast);
        }
        // Duration is set only when the toast is built, so a later call with another duration
        // keeps the first one.
        if (mBotToast == null) {
            mBotToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            mBotToast.setDuration(duration);
            mBotToast.setView(defineView);
        }
        defineText.setText(text);
        mBotToast.show();
    }

    protected Toast mMidToast;

    /**
     * Defaults to LENGTH_LONG and Gravity.CENTER.
     */
    public void showDefineToast(Context context, int resid) {
        showDefineToast(context, resid, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    public void showDefineToast(Context context, String text) {
        showDefineToast(context, text, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    public void showDefineToast(Context context, int resid, int gravity) {
        showDefineToast(context, resid, Toast.LENGTH_LONG, gravity);
    }

    /**
     * Resolves the resource to a string, then uses the String overload.
     */
    public void showDefineToast(Context context, int resid, int duration, int gravity) {
        showDefineToast(context, context.getString(resid), duration, gravity);
    }

    public void showDefineToast(Context context, String text, int duration, int gravity) {
        if (defineView == null) {
            defineView = LayoutInflater.from(context).inflate(R.layout.page_define_toast, null);
            defineText = defineView.findViewById(R.id.tvToast);
        }
        if (mMidToast == null) {
            mMidToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            mMidToast.setDuration(duration);
            mMidToast.setView(defineView);
        }
        defineText.setText(text);
        // Gravity is applied on every call, unlike the duration, which is fixed at creation.
        mMidToast.setGravity(gravity, 0, 0);
        mMidToast.show();
    }


}
