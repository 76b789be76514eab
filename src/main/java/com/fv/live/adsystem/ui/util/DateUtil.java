/*
 * Calendar and format helpers that use the device's default time zone and locale. The last two
 * methods only forward to TimeUtils.
 */
package com.fv.live.adsystem.ui.util;

import com.hf.baselib.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：按天的弹框频控、倒计时文本
 */
public class DateUtil {

    /**
     * 今天的日期字符串 yyyy-MM-dd，用作"每天一次"的存储key
     */
    public static String getStringYmd() {
        // A new SimpleDateFormat is created on each call, so no formatter instance is shared
        // between callers.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 两个时间戳（毫秒）是否不在同一天
     */
    public static boolean isInAnotherDay(long firstTime, long secondTime) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstTime);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(secondTime);
        // Both year and day of year must match. Dec 31 and the following Jan 1 differ in year, and
        // the same day of year in two different years still counts as another day.
        return first.get(Calendar.YEAR) != second.get(Calendar.YEAR)
                || first.get(Calendar.DAY_OF_YEAR) != second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 毫秒数换算为天数
     */
    public static long computeDay(long timeInMillis) {
        return TimeUtils.INSTANCE.computeDay(timeInMillis);
    }

    /**
     * 分秒 mm:ss，单位毫秒
     */
    public static String getMinuteFromMillisecond(long time) {
        return TimeUtils.INSTANCE.getMinuteFromMillisecond(time);
    }
}
