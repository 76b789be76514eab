/*
 * Converts between dates, text and durations for display. It turns a timestamp string into a
 * Chinese relative-age label and formats a millisecond count as a padded hour-minute-second
 * countdown with caller-supplied unit labels. It also parses and formats dates with a given
 * pattern and tests whether the current clock time lies inside a daily window. Every method is
 * static, keeps no state, and builds its own formatter or Time objects on each call.
 */
package com.hf.baselibcore.tools;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeTools {
    // 秒毫秒数
    public static final long SECOND = 1000;
    // 分钟毫秒数
    public static final long MINUTE = SECOND * 60;

    public static final long HOUR = MINUTE * 60;
    // 天毫秒数
    public static final long DAY = HOUR * 24;

    /**
     * @param pattern "yyyy-MM-dd HH:mm:ss"
     * @param sendTime 例如:"2017-09-10 12:00:00"
     */
   public static String calculateTimeWithStr(String sendTime,String pattern){
       // Empty or null input and any parse failure (caught below) give the same fallback label.
       if(TextUtils.isEmpty(sendTime)) return "很久前";
       String time = "";
       DateFormat dateFormat = new SimpleDateFormat(pattern);
       Date today = new Date();
       Date otherDay = null;
       long temp = 0;
       int tempDay = 0;
       try {
           otherDay = dateFormat.parse(sendTime);
           // temp is the age in whole seconds; a future time gives a negative value and so lands
           // in the first branch.
           temp = (today.getTime() - otherDay.getTime()) / 1000;
           tempDay = today.getYear() - otherDay.getYear();

           // Branches run from newest to oldest: 90 s gives 1分钟前 (90/60), 7200 s gives 2小时前, and
           // 30 hours gives 昨天. Anything under 48 hours old is labelled by elapsed time, even
           // across a year boundary.
           if (temp < 30) {
               time = "刚刚";
           } else if (temp >= 30 && temp < 60) {
               time = temp + "秒前";
           } else if (temp >= 60 && temp < 3600) {
               time = (temp / 60) + "分钟前";
           } else if (temp >= 3600 && temp < 3600 * 24) {
               time = (temp / 3600) + "小时前";
           } else if (temp >= 3600 * 24 && temp < 3600 * 24 * 2) {
               time = "昨天";
           } else if (temp >= 3600 * 24 * 2 && tempDay == 0) {
               SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
               time = formatter.format(otherDay);
           } else if(tempDay == 1) {
               time = "去年";
           }else if(tempDay == 2) {
               time = "前年";
           }else {
               time = "多年前";
           }
       } catch (Exception e) {
           e.printStackTrace();
           time = "很久前";
       }
       return time;
   }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String calculateTimeWithStr(String sendTime) {
        return calculateTimeWithStr(sendTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     *  获取格式化倒计时    某一时间段倒计时
     */
    public static String countDownTime(long time,String hourse,String fen,String miao){
        // time is in milliseconds and is truncated to whole seconds. hourse, fen and miao are
        // appended after the hour, minute and second fields, and each field is padded to two
        // digits.
        String text = "";
        long hour = 0;
        long minute = 0;
        long second = time / 1000;
        if (second < 60) {
            if (second < 10) {
                text = "00" + hourse + "00" + fen + "0" + second + miao;
            } else {
                text = "00" + hourse + "00" + fen + second + miao;
            }
        } else if (second < 3600) {
            minute = second / 60;
            second = second % 60;

            if (second == 0) {
                if (minute < 10) {
                    text = "00" + hourse + "0" + minute + fen + "00" + miao;
                } else {
                    text = "00" + hourse + minute + fen + "00" + miao;
                }
            } else {
                if (minute < 10) {
                    text = "00" + hourse + "0" + minute + fen + (second < 10 ? "0" + second : second) + miao;
                } else {
                    text = "00" + hourse + minute + fen + (second < 10 ? "0" + second : second) + miao;
                }
            }
        } else {
            // Here minute first holds the seconds left after whole hours and is then split into
            // minutes and seconds. Example: 3725000 ms gives 3725 s, hour 1 and remainder 125, so
            // minute 2 and second 5, producing 01, 02, 05 with the labels between. A remainder
            // under 60, as with 3630 s, gives 01, 00, 30.
            hour = second / 3600;
            minute = second % 3600;
            if (minute == 0) {
                text = (hour < 10 ? "0" + hour : hour) + hourse + "00" + fen + "00" + miao;
            } else {
                if (minute < 60) {
                    if (hour < 10)
                        text = "0" + hour + hourse + "00" + fen + (minute < 10 ? "0" + minute : minute) + miao;
                    else
                        text = hour + hourse + "00" + fen + (minute < 10 ? "0" + minute : minute) + miao;

                } else {
                    second = minute % 60;
                    minute = minute / 60;
                    if (second == 0) {
                        if (hour < 10)
                            text = "0" + hour + hourse + (minute < 10 ? "0" + minute : minute) + fen + "00" + miao;
                        else
                            text = hour + hourse + (minute < 10 ? "0" + minute : minute) + fen + "00" + miao;
                    } else {
                        if (hour < 10)
                            text = "0" + hour + hourse + (minute < 10 ? "0" + minute : minute) + fen
                                    + (second < 10 ? "0" + second : second) + miao;
                        else
                            text = hour + hourse + (minute < 10 ? "0" + minute : minute) + fen
                                    + (second < 10 ? "0" + second : second) + miao;
                    }
                }
            }
        }

        return text;
    }

    /**
     * 反序列化日期
     *
     * @param date    格式data
     * @param pattern "yyyy-MM-dd HH:mm:ss SSS"
     */
    public static Date deserializationTime(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        Date dateTime = null;
        try {
            // Returns null when the text does not match the pattern, so callers must check the
            // result.
            dateTime = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * 日期按照指定格式格式化
     *
     * @param date    data
     * @param pattern "yyyy-MM-dd HH:mm:ss SSS"
     */
    public static String getDateFormatting(Date date, String pattern) {
        // Locale.CHINA fixes locale-dependent text such as month or weekday names regardless of
        // the device setting.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * 获取以format格式显示的date日期的时间字符串.
     *
     * @param date   格式data
     * @param formats "yyyyMMdd"
     */
    public static String getTime(Date date, String formats) {
        String formatDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat(formats, Locale.CHINA);
        formatDate = sdf.format(date);
        return formatDate;
    }

    /**
     *
     * @param start_hour   开始时
     * @param start_minute  开始分
     * @param end_hour    结束时
     * @param end_minute    结束分
     */
    public static boolean isCurrentInTimeScope(int start_hour, int start_minute, int end_hour, int end_minute) {
        boolean result = false;
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();

        // All three Time values start from the same instant. Start and end therefore fall on
        // today's date and keep the current seconds; only their hour and minute are overwritten.
        Time now = new Time();
        now.set(currentTimeMillis);

        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = start_hour;
        startTime.minute = start_minute;


        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = end_hour;
        endTime.minute = end_minute;

        // A start not before the end means the window crosses midnight. The check accepts now
        // between yesterday's start and today's end, or now at or after today's start. Example
        // 22:00–06:00: at 05:00 the first test is true; at 23:00 it fails, but 23:00 is not before
        // 22:00, so the result is true. Equal start and end cover the whole day.
        if (!startTime.before(endTime)) {
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            result = !now.before(startTime) && !now.after(endTime); // 当前时间不早于开始时间且不晚于结束时间
            Time startTimeInThisDay = new Time();
            startTimeInThisDay.set(startTime.toMillis(true) + aDayInMillis);
            if (!now.before(startTimeInThisDay)) {
                result = true;
            }
        } else {
            // A same-day window is inclusive at both ends.
            result = !now.before(startTime) && !now.after(endTime);
        }
        return result;
    }
}
