package com.fast.easy.repair.wang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fast.easy.repair.wang.R;
import com.fast.easy.repair.wang.bean.AppConfigBean;

public class ResourceUtil {

    /**
     * Hides the soft keyboard of the view that has the focus.
     */
    public static void hideSoftInputFromWindow(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the dialer with the number.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The value of the cached app config entry with the key, or null when it is not cached.
     */
    public static String getAppConfigByKey(Context context, String key) {
        AppConfigBean bean = SerialManager.getAppConfigBean(context);
        if (bean != null && bean.getData() != null) {
            for (AppConfigBean.AppConfigDataBean data : bean.getData()) {
                if (key.equals(data.getSkey())) {
                    return data.getValue();
                }
            }
        }
        return null;
    }

    public static boolean isQQInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The distance in metres as shown: metres under a kilometre, else kilometres.
     */
    public static String getDistantValue(Context context, double distance) {
        if (distance < 1000) {
            return context.getString(R.string.shop_distant_format_1, (int) distance);
        }
        return context.getString(R.string.shop_distant_format_2, distance / 1000);
    }
}
