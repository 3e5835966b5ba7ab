/*
 * Formats and parses times with the yyyy-MM-dd HH:mm:ss pattern in the default locale, and turns
 * the time elapsed since a given moment into a check or a relative label. getDate feeds
 * getAudioComtDate and getStandardDay, which both measure against the current clock. A new
 * SimpleDateFormat is built per call, so no formatter is shared between threads.
 */
package com.fast.easy.repair.wang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getCurFormatTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    //格式化时间
    public static String getCollectTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    public static Date getDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            // Returns null when time doesn't match the pattern, so getAudioComtDate and
            // getStandardDay then throw NullPointerException on getTime.
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(date);
    }

    public static String getSignDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }

    public static boolean checkTimeDiff(String time) {
        long curTime = System.currentTimeMillis();
        // time must be epoch milliseconds as digits, or parseLong throws; integer division means
        // 300999 ms elapsed gives 300 s and false, while 301000 gives true.
        long oldTime = Long.parseLong(time);

        long elapsed = curTime - oldTime;
        long seconds = elapsed / 1000;

        return seconds > 5 * 60;
    }

    /**
     * 获取显示的语音评论时间
     */
    public static String getAudioComtDate(String time) {
        return getStandardDate(getDate(time).getTime());
    }

    public static String getStandardDate(long d) {
        StringBuffer sb = new StringBuffer();
        long t = System.currentTimeMillis() - d;
        // t/1000 is already long division, so second is truncated, while the other units round up:
        // t = 90000 ms gives second 90, minute 2, hour 1, day 1, so the minute branch shows 2.
        long second = (long) Math.ceil(t / 1000);//秒前
        long minute = (long) Math.ceil(t / 60 / 1000.0f);// 分钟前
        long hour = (long) Math.ceil(t / 60 / 60 / 1000.0f);// 小时
        long day = (long) Math.ceil(t / 24 / 60 / 60 / 1000.0f);// 天前
        if (day - 1 > 0) {
            sb.append(day + "天");
        } else if ((hour - 1) > 0) {
            if (hour >= 24) {
                sb.append("1天");
            } else {
                sb.append(hour + "小时");
            }
        } else if ((minute - 1) > 0) {
            if (minute == 60) {
                sb.append("1小时");
            } else {
                sb.append(minute + "分钟");
            }
        } else if ((second - 1) > 0) {
            if (second == 60) {
                sb.append("1分钟");
            } else {
                sb.append(second + "秒");
            }
        } else {
            // Under 2000 ms, or a d in the future, lands here, and this label gets no suffix.
            sb.append("刚刚");
        }
        if (!sb.toString().equals("刚刚")) {
            sb.append("前");
        }
        return sb.toString();
    }


    public static boolean getStandardDay(String time) {
        Date date = getDate(time);
        long d = date.getTime();
        long t = System.currentTimeMillis() - d;
        // Rounding up makes just over 3 days give 4 and true; exactly 3 days gives 3.0, so 3 and
        // false.
        long day = (long) Math.ceil(t / 24 / 60 / 60 / 1000.0f);// 天前

        return day > 3;
    }
}
