/*
 * Caches six kinds of response bean in files through LemonSerializer, one file name per kind, each
 * with a read, save and clear method. Save writes only a non-null bean whose getCode() is 0. Read
 * deserializes the file and returns the bean only when it is non-null with code 0, otherwise null,
 * so callers see a missing file and a failed response the same way. Clear hands null to the same
 * writer and skips the code check. The class keeps no state beyond the file name constants.
 */
package com.fast.easy.repair.wang.util;

import android.content.Context;

import com.fast.easy.repair.wang.bean.AppConfigBean;
import com.fast.easy.repair.wang.bean.BannerBean;
import com.fast.easy.repair.wang.bean.CategoryBean;
import com.fast.easy.repair.wang.bean.PeccancyQueryConditionBean;
import com.fast.easy.repair.wang.bean.UserBean;

public class SerialManager {

    /**
     * Each constant is the file name passed with the Context to LemonSerializer; the two banner
     * kinds share the BannerBean type but use separate files, so saving one never replaces the
     * other.
     */
    private static final String MAIN_BANNER_FILE = "main_banner.txt";
    private static final String CATEGORY_FILE = "category.txt";
    private static final String SALE_BANNER_FILE = "sale_banner.txt";
    private static final String PECCANCY_QUERY_CONDITION_FILE = "peccancy_query_condition.txt";
    private static final String APP_CONFIG_FILE = "app_config.txt";
    private static final String USER_INFO_FILE = "user_info.txt";

    /**
     * Reads the cached main banner; a bean read back with code 1 gives null, exactly as a file
     * that yields no object does.
     */
    public static BannerBean getMianBannerBean(Context context) {
        // The empty braces make an anonymous subclass, which records BannerBean in its generic
        // superclass so the type argument stays readable at run time through reflection.
        BannerBean obj = new LemonSerializer<BannerBean>() {

        }.readFileToObject(context, MAIN_BANNER_FILE);
        // Both checks must hold: null is tested first so getCode() is never called on a missing
        // object.
        if (obj != null && obj.getCode() == 0) {
            return obj;
        }
        return null;
    }

    /**
     * A null bean or one with a non-zero code is dropped without a write, so the last good copy
     * stays on disk.
     */
    public static void saveMianBannerBean(Context context, BannerBean obj) {
        if (obj != null && obj.getCode() == 0) {
            LemonSerializer.writeObjectToFile(context, MAIN_BANNER_FILE, obj);
        }
    }

    /**
     * Passes null in place of a bean and bypasses the code check that saveMianBannerBean applies.
     */
    public static void clearMianBannerBean(Context context) {
        LemonSerializer.writeObjectToFile(context, MAIN_BANNER_FILE, null);
    }

    public static CategoryBean getCategoryBean(Context context) {
        CategoryBean obj = new LemonSerializer<CategoryBean>() {

        }.readFileToObject(context, CATEGORY_FILE);
        if (obj != null && obj.getCode() == 0) {
            return obj;
        }
        return null;
    }

    public static void saveCategoryBean(Context context, CategoryBean obj) {
        if (obj != null && obj.getCode() == 0) {
            LemonSerializer.writeObjectToFile(context, CATEGORY_FILE, obj);
        }
    }

    public static void clearCategoryBean(Context context) {
        LemonSerializer.writeObjectToFile(context, CATEGORY_FILE, null);
    }

    /**
     * Same flow as the main banner, but against SALE_BANNER_FILE.
     */
    public static BannerBean getSaleBannerBean(Context context) {
        BannerBean obj = new LemonSerializer<BannerBean>() {

        }.readFileToObject(context, SALE_BANNER_FILE);
        if (obj != null && obj.getCode() == 0) {
            return obj;
        }
        return null;
    }

    public static void saveSaleBannerBean(Context context, BannerBean obj) {
        if (obj != null && obj.getCode() == 0) {
            LemonSerializer.writeObjectToFile(context, SALE_BANNER_FILE, obj);
        }
    }

    public static void clearSaleBannerBean(Context context) {
        LemonSerializer.writeObjectToFile(context, SALE_BANNER_FILE, null);
    }

    /**
     * Returns the cached bean only when it reads back with code 0, else null.
     */
    public static PeccancyQueryConditionBean getPeccancyQueryConditionBean(Context context) {
        PeccancyQueryConditionBean obj = new LemonSerializer<PeccancyQueryConditionBean>() {

        }.readFileToObject(context, PECCANCY_QUERY_CONDITION_FILE);
        if (obj != null && obj.getCode() == 0) {
            return obj;
        }
        return null;
    }

    public static void savePeccancyQueryConditionBean(Context context, PeccancyQueryConditionBean obj) {
        if (obj != null && obj.getCode() == 0) {
            LemonSerializer.writeObjectToFile(context, PECCANCY_QUERY_CONDITION_FILE, obj);
        }
    }

    public static void clearPeccancyQueryConditionBean(Context context) {
        LemonSerializer.writeObjectToFile(context, PECCANCY_QUERY_CONDITION_FILE, null);
    }

    /**
     * Follows the same read-and-check flow on APP_CONFIG_FILE.
     */
    public static AppConfigBean getAppConfigBean(Context context) {
        AppConfigBean obj = new LemonSerializer<AppConfigBean>() {

        }.readFileToObject(context, APP_CONFIG_FILE);
        if (obj != null && obj.getCode() == 0) {
            return obj;
        }
        return null;
    }

    public static void saveAppConfigBean(Context context, AppConfigBean obj) {
        if (obj != null && obj.getCode() == 0) {
            LemonSerializer.writeObjectToFile(context, APP_CONFIG_FILE, obj);
        }
    }

    public static void clearAppConfigBean(Context context) {
        LemonSerializer.writeObjectToFile(context, APP_CONFIG_FILE, null);
    }

    /**
     * A user bean is returned only when it reads back non-null with code 0.
     */
    public static UserBean getUserBean(Context context) {
        UserBean obj = new LemonSerializer<UserBean>() {

        }.readFileToObject(context, USER_INFO_FILE);
        if (obj != null && obj.getCode() == 0) {
            return obj;
        }
        return null;
    }

    /**
     * Only a non-null user bean with code 0 is written; any other argument leaves the file as it
     * was.
     */
    public static void saveUserBean(Context context, UserBean obj) {
        if (obj != null && obj.getCode() == 0) {
            LemonSerializer.writeObjectToFile(context, USER_INFO_FILE, obj);
        }
    }

    /**
     * Passes null for the user file, as the other clear methods do for their files.
     */
    public static void clearUserBean(Context context) {
        LemonSerializer.writeObjectToFile(context, USER_INFO_FILE, null);
    }
}
