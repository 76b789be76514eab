/*
 * Turns Unix timestamps in seconds into display strings. format gives an absolute time whose
 * pattern depends on whether the moment is today, earlier this year or in another year.
 * formatRelative gives just-now, minutes-ago, yesterday or a date without time, using localized
 * strings. Both return an empty string for non-positive input, pass the chosen pattern to
 * TimeUtils.getDateFormatting and turn a null result into an empty string.
 */
package com.fv.live.shudong.util

import android.content.Context
import com.hf.baselib.R
import com.hf.baselib.utils.TimeUtils
import java.util.Calendar
import java.util.Date

/**
 * 通用时间展示格式
 *
 * 【今天】
 *
 *  今天 HH:mm
 *
 * 【今年】
 *
 *  MM.dd HH:mm
 *
 * 【非今年】
 *
 *  yyyy.MM.dd HH:mm
 */
object ShuDongTimeFormatter {

    fun format(timestampSeconds: Long): String {
        // Zero or negative seconds are treated as no time.
        if (timestampSeconds <= 0L) return ""
        val timestampMillis = timestampSeconds * 1000L
        val date = Date(timestampMillis)
        val pattern = when {
            TimeUtils.isToday(timestampMillis) -> "'今天' HH:mm"
            else -> {
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // Comparing calendar years rather than elapsed time means a moment from the last
                // days of the previous year already gets the full yyyy pattern.
                val dateYear = Calendar.getInstance().apply { time = date }.get(Calendar.YEAR)
                if (currentYear == dateYear) "MM.dd HH:mm" else "yyyy.MM.dd HH:mm"
            }
        }
        return TimeUtils.getDateFormatting(date, pattern).orEmpty()
    }

    /**
     * 相对时间展示
     *
     *  今天：刚刚 / XX分钟前
     *
     *  昨天
     *
     *  今年 MM.dd
     *
     *  非今年 yyyy.MM.dd
     */
    fun formatRelative(context: Context, timestampSeconds: Long): String {
        if (timestampSeconds <= 0L) return ""
        val timestampMillis = timestampSeconds * 1000L
        // Clamped to zero so a timestamp slightly in the future counts as just now instead of
        // giving a negative minute count.
        val diffSeconds = ((System.currentTimeMillis() - timestampMillis) / 1000L).coerceAtLeast(0L)

        if (TimeUtils.isToday(timestampMillis)) {
            if (diffSeconds < 60L) {
                return context.getString(R.string.shudong_time_just_now)
            }
            // Integer division floors the result: 150 seconds ago gives 2 minutes, and a moment 3
            // hours earlier today still reads as 180 minutes.
            return context.getString(R.string.shudong_time_minutes_ago, diffSeconds / 60L)
        }

        val targetCalendar = Calendar.getInstance().apply { this.timeInMillis = timestampMillis }
        // Yesterday is found by stepping the current calendar back one day, so the era, year and
        // day-of-year comparison also holds across a year boundary.
        val yesterdayCalendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        val isYesterday = targetCalendar.get(Calendar.ERA) == yesterdayCalendar.get(Calendar.ERA)
            && targetCalendar.get(Calendar.YEAR) == yesterdayCalendar.get(Calendar.YEAR)
            && targetCalendar.get(Calendar.DAY_OF_YEAR) == yesterdayCalendar.get(Calendar.DAY_OF_YEAR)
        if (isYesterday) {
            return context.getString(R.string.shudong_time_yesterday)
        }

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val targetYear = targetCalendar.get(Calendar.YEAR)
        val pattern = if (targetYear == currentYear) "MM.dd" else "yyyy.MM.dd"
        return TimeUtils.getDateFormatting(Date(timestampMillis), pattern).orEmpty()
    }
}
