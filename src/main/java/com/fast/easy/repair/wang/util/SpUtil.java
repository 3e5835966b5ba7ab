/*
 * Reads and writes string, int and boolean values in one private SharedPreferences file, keyed by
 * the public KEY_ constants. Every method fetches the preferences from the given Context afresh,
 * so no state is held in the class. Setters write with commit(), which runs the write on the
 * calling thread before returning, and each returns true whatever commit reports. Missing keys
 * fall back to "" for getInfo(c, key) and to true for getBooleanInfo(c, key).
 */
package com.fast.easy.repair.wang.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferencesUtil
 *
 */
public class SpUtil {

    /**
     * Name of the preferences file; changing it points every getter at a new, empty file.
     */
    private static final String SP_NAME = "HUAZONG_SP_NAME";

    /**
     * Keys are plain strings shared by all value types, so reading a key with a getter of another
     * type than it was stored with throws ClassCastException.
     */
    public static final String KEY_IS_NOTIFY = "isNotify";

    /**
     * 用户ID
     **/
    public static final String KEY_USER_ID = "userId";

    /**
     * 昵称
     **/
    public static final String KEY_NICK = "nick";

    /**
     * 用户图标
     **/
    public static final String KEY_USER_ICON = "user_icon";
    /**
     * 性别
     **/
    public static final String KEY_SEX = "sex";

    /**
     * 手机号
     **/
    public static final String KEY_PHONE = "phoneNumber";
    /**
     * 城市ID
     **/
    public static final String KEY_CITY_ID = "cityId";
    /**
     * 城市名
     **/
    public static final String KEY_CITY_NAME = "cityName";

    /**
     * 签到时间
     **/
    public static final String KEY_SIGN_DATE = "signDate";
    /**
     * 是否登录
     **/
    public static final String KEY_ISLOGIN = "isLogin";
    /**
     * 用户密码
     **/
    public static final String KEY_USER_PWD = "userPwd";

    /**
     * 第一项任务提示
     **/
    public static final String KEY_QUEST_TIP = "quest_tip";

    /**
     * 刷新个人收益
     */
    public static final String KEY_REFRESH_SHOUYI = "refresh_shouyi";

    /**
     * 首次打开APP标识
     */
    public static final String KEY_FIRST_OPEN = "first_open";

    /**
     * 消息的数量
     */
    public static final String KEY_MESSAGE_COUNT = "message_count";


    /**
     * An absent key reads as "", so a stored empty string and a missing key look the same to
     * callers.
     */
    public static String getInfo(Context c, String key) {
        SharedPreferences sp = c.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return (sp != null ? sp.getString(key, "") : "");
    }

    /**
     * Returns defValue for an absent key, so a null defValue can give null.
     */
    public static String getInfo(Context c, String key, String defValue) {
        SharedPreferences sp = c.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    /**
     * Returns defValue when the key is absent.
     */
    public static int getInfo(Context c, String key, int defValue) {
        SharedPreferences sp = c.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    /**
     * commit() blocks until the value is on disk; its own boolean result is discarded, so the
     * returned true says nothing about success.
     */
    public static boolean setInfo(Context c, String key, String value) {
        SharedPreferences sp = c.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
        return true;
    }

    /**
     * Stores an int; reading it later with the String getInfo overload throws ClassCastException.
     */
    public static boolean setInfo(Context c, String key, int value) {
        SharedPreferences sp = c.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
        return true;
    }

    /**
     * A key never written reads as true, so getBooleanInfo(c, KEY_FIRST_OPEN) stays true until
     * setBooleanInfo stores false.
     */
    public static boolean getBooleanInfo(Context c, String key) {
        SharedPreferences sp = c.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, true);
    }

    /**
     * Same as the two-argument form but with the caller choosing the default.
     */
    public static boolean getBooleanInfo(Context c, String key, boolean defValue) {
        SharedPreferences sp = c.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    /**
     * Writes synchronously through commit() and always returns true.
     */
    public static boolean setBooleanInfo(Context c, String key, boolean value) {
        SharedPreferences sp = c.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
        return true;
    }
}
