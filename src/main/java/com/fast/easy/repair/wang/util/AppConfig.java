/*
 * Three public string constants, grouped so other classes refer to them by name.
 */
package com.fast.easy.repair.wang.util;

public class AppConfig {
    public static final String PECCANCY_QUERY_QQ = "qq";

    public static final String ALARM_PHONE = "congestion_alarm_phone";

    public static final String BBS_INFO = "bbs_info";
}
