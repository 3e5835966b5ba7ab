/*
 * Reads and writes the signed-in user's details and preferences through SpUtil under fixed string
 * keys, and falls back to defaults when a value is missing. Login state comes from the isLogin
 * flag, which signOut clears along with the identity keys. isChangeAccount treats the stored
 * userPwd value as hashPassword output and hashes the typed password the same way before
 * comparing. The city getters fall back to Constant defaults, and both cache-clearing methods
 * empty the same four SerialManager caches.
 */
package com.fast.easy.repair.wang.util;

import android.content.Context;
import android.text.TextUtils;

import com.fast.easy.repair.wang.Constant;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class AccountUtil {

    /**
     * Returns -1 when no id is stored, the same value signOut writes, so -1 means no signed-in
     * user.
     */
    public static int getUserId(Context context) {
        return SpUtil.getInfo(context, "userId", -1);
    }

    public static String getPassword(Context context) {
        return SpUtil.getInfo(context, "userPwd");
    }

    /**
     * The form in which the password is stored, never the plain text: PBKDF2 of the password salted
     * with the user's mobile, in hex.
     */
    public static String hashPassword(String mobile, String password) {
        try {
            // PBKDF2 with HMAC-SHA1, 1000 iterations and a 256-bit key yields 32 bytes, so the
            // result is always 64 lowercase hex characters; a null mobile or password throws
            // inside the try and comes out as IllegalStateException.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new PBEKeySpec(password.toCharArray(), mobile.getBytes("UTF-8"), 1000, 256)).getEncoded();
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getUserIcon(Context context) {
        return SpUtil.getInfo(context, "user_icon");
    }

    public static String getUserPhone(Context context) {
        return SpUtil.getInfo(context, "phoneNumber");
    }

    public static String getUserNick(Context context) {
        return SpUtil.getInfo(context, "nick");
    }

    public static int getSex(Context context) {
        return SpUtil.getInfo(context, "sex", 0);
    }

    public static String getSexName(Context context) {
//        0男 其他女
        int sex = getSex(context);
        // Only 0 maps to the first label; any other stored value, such as 1 or 2, gives the
        // second.
        return sex == 0 ? "男" : "女";
    }

    public static String getCityId(Context context) {
        String cityId = SpUtil.getInfo(context, "cityId");
        // TextUtils.isEmpty treats null and empty alike, so an unset or blank city falls back to
        // the Constant default; getCityName does the same.
        if (TextUtils.isEmpty(cityId)) {
            cityId = Constant.DEFAULT_CITY_ID;
        }
        return cityId;
    }

    public static String getCityName(Context context) {
        String cityName = SpUtil.getInfo(context, "cityName");
        if (TextUtils.isEmpty(cityName)) {
            cityName = Constant.DEFAULT_CITY_NAME;
        }
        return cityName;
    }

    public static boolean getRefreshShouyi(Context context) {
        return SpUtil.getBooleanInfo(context, "refresh_shouyi", false);
    }

    public static void saveRefreshShouyi(Context context, boolean refresh) {
        SpUtil.setBooleanInfo(context, "refresh_shouyi", refresh);
    }

    public static String getQuestTip(Context context) {
        return SpUtil.getInfo(context, "quest_tip");
    }

    public static void saveQuestTip(Context context, String tip) {
        SpUtil.setInfo(context, "quest_tip", tip);
    }

    public static void saveMessageCount(Context context, int count) {
        SpUtil.setInfo(context, "message_count", count);
    }

    public static int getMessageCount(Context context) {
        return SpUtil.getInfo(context, "message_count", 0);
    }

    public static void saveIsNotify(Context context, boolean isNotify) {
        SpUtil.setBooleanInfo(context, "isNotify", isNotify);
    }

    public static boolean getIsNotify(Context context) {
        // Defaults to true, matching the value signOut restores.
        return SpUtil.getBooleanInfo(context, "isNotify", true);
    }

    public static void signOut(Context context) {
        // Clears identity, password and message count; city, sign date, quest tip and the refresh
        // flag are left as they were.
        SpUtil.setBooleanInfo(context, "isLogin", false);
        SpUtil.setInfo(context, "user_icon", "");
        SpUtil.setInfo(context, "userId", -1);
        SpUtil.setInfo(context, "userPwd", "");
        SpUtil.setInfo(context, "phoneNumber", "");
        SpUtil.setInfo(context, "nick", "");
        SpUtil.setInfo(context, "message_count", 0);
        SpUtil.setBooleanInfo(context, "isNotify", true);
    }

    public static boolean isLogin(Context context) {
        return SpUtil.getBooleanInfo(context, "isLogin", false);
    }

    public static boolean isChangeAccount(Context context, String name, String pwd) {
        // The stored nick is the name compared, and the hash is salted with the stored phone
        // number; after signOut both stored values are empty, so the result is false.
        String oName = SpUtil.getInfo(context, "nick");
        String oPwd = SpUtil.getInfo(context, "userPwd");
        // True only when both stored values are non-empty and equal name and the stored form of
        // pwd; null arguments give false.
        return !TextUtils.isEmpty(oName) && !TextUtils.isEmpty(oPwd)
                && oName.equals(name) && pwd != null && oPwd.equals(hashPassword(getUserPhone(context), pwd));
    }

    public static void saveSignDate(Context context) {
        // Stores only the day, as yyyy-MM-dd, so two sign dates can be compared as strings to tell
        // whether they fall on the same day.
        SpUtil.setInfo(context, "signDate", DateUtils.getSignDate());
    }

    public static String getSignDate(Context context) {
        return SpUtil.getInfo(context, "signDate");
    }

    /**
     * 清除数据
     *
     * @param context
     */
    public static void clearCache(Context context) {
        SerialManager.clearMianBannerBean(context);
        SerialManager.clearSaleBannerBean(context);
        SerialManager.clearCategoryBean(context);
        SerialManager.clearPeccancyQueryConditionBean(context);
    }

    /**
     * 切换城市清除数据
     *
     * @param context
     */
    public static void clearCacheChangeCity(Context context) {
        // Clears the same four caches as clearCache.
        SerialManager.clearMianBannerBean(context);
        SerialManager.clearSaleBannerBean(context);
        SerialManager.clearCategoryBean(context);
        SerialManager.clearPeccancyQueryConditionBean(context);
    }
}
