/*
 * Converts between epoch timestamps, date strings and Date or Calendar values, and turns elapsed
 * or remaining time into Chinese display text such as relative ages, day labels, countdowns and
 * mm:ss clocks. Everything sits on a singleton object whose only fields are constants, and the
 * formatting methods build their own SimpleDateFormat, Calendar or Formatter per call, so no
 * formatter instance is kept between calls. Timestamps arrive in mixed units: many methods take
 * seconds and multiply by 1000, others take milliseconds directly, and getMilliSeconds guesses the
 * unit from the size of the number. The relative-time helpers compare against
 * System.currentTimeMillis() at call time, so their output depends on the device clock and default
 * time zone.
 */
package com.hf.baselib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.format.Time
import com.hf.baselib.R
import com.hf.baselibcore.hflog.HFLog
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale

/**
 * Description: 时间转换工具类
 *
 */
object TimeUtils {
    /**
     * Millisecond multiples built from one another; DAY works out to 86,400,000 and is the divisor
     * used by computeDay.
     */
    const val SECOND = 1000L
    const val MINUTE = SECOND * 60
    const val HOUR = MINUTE * 60
    const val DAY = HOUR * 24
    /**
     * 时间格式化
     * @param millisSeconds
     * 毫秒数 或秒数
     *
     */
    fun getStringTime(millisSeconds: Long, format: String?): String {
        // Uses the default locale, and the input goes through getMilliSeconds first, so a seconds
        // value such as 1,700,000,000 is treated as 1,700,000,000,000 ms before formatting.
        val sdf = SimpleDateFormat(format)
        return sdf.format(
            Date(
                getMilliSeconds(
                    millisSeconds
                )
            )
        )
    }

    /**
     *
     * @param millisSeconds
     * @return
     * 秒数(10位数) 或毫秒数(13位数) 统一转换为毫秒数
     */
    fun getMilliSeconds(millisSeconds: Long): Long {
        // Picks the unit by magnitude: values above thirteen digits are divided by 1000, values
        // below 10^12 are treated as seconds and multiplied by 1000, and only values between the
        // two bounds pass through unchanged as milliseconds.
        if (millisSeconds > 9999999999999L) {
            // 超过13位
            return millisSeconds / 1000
        } else if (millisSeconds < 1000000000000L) {
            // 秒数
            return millisSeconds * 1000
        }
        return millisSeconds
    }

    /**
     * exTm is in seconds. The largest fitting unit is chosen: more than one day gives whole days,
     * 3,600,001 ms up to just under a day gives whole hours, and 60,001 ms up to just under an
     * hour gives whole minutes. For example, 90,000,000 ms left gives 90,000,000 / 86,400,000 = 1
     * with unit 天. Anything outside these ranges, including one minute or less, already expired,
     * or exactly 86,400,000 or 3,600,000 ms, returns null.
     */
    fun getArcGiftStockTimeInfo(
        ctx: Context?,
        exTmNum: String,
        exTm: Long
    ): Spanned? {
        val expireTime = exTm * 1000
        // Logs the computed expiry, formatted as yyyy-MM-dd HH:mm, under the tag "stock" at error
        // level.
        HFLog.e("stock", getDateDetailForFigure(expireTime))
        val leftTime = expireTime - System.currentTimeMillis()
        var text: String? = null
        return if (leftTime > 1000 * 60 * 60 * 24) {
            text = if (ctx != null) ctx!!.getString(
                R.string.arc_gift_stock_time_info,
                exTmNum,
                "" + leftTime / (1000 * 60 * 60 * 24),
                "天"
            ) else null
            // The resource string is parsed as HTML, so markup inside arc_gift_stock_time_info is
            // rendered as spans.
            var spanned: Spanned = Html.fromHtml(text)
            spanned
        } else if (1000 * 60 * 60 + 1 <= leftTime
            && leftTime < 1000 * 60 * 60 * 24
        ) {
            text = if (ctx != null) ctx!!.getString(
                R.string.arc_gift_stock_time_info,
                exTmNum,
                "" + leftTime / (1000 * 60 * 60),
                "小时"
            ) else null
            var spanned: Spanned = Html.fromHtml(text)
            spanned
        } else if (1000 * 60 + 1 <= leftTime && leftTime < 1000 * 60 * 60) {
            text = if (ctx != null) ctx!!.getString(
                R.string.arc_gift_stock_time_info,
                exTmNum,
                "" + leftTime / (1000 * 60),
                "分钟"
            ) else null
            var spanned: Spanned = Html.fromHtml(text)
            spanned
        } else {
            null
        }
    }

    /**
     * Same unit selection and null cases as getArcGiftStockTimeInfo, but the text comes from
     * gift_stock_time_info. exTm is in seconds and the remaining time is measured against the
     * current clock.
     */
    fun getGiftStockTimeInfo(
        ctx: Context?,
        exTmNum: String,
        exTm: Long
    ): Spanned? {
        val expireTime = exTm * 1000
        HFLog.e("stock", getDateDetailForFigure(expireTime))
        val leftTime = expireTime - System.currentTimeMillis()
        var text: String? = null
        return if (leftTime > 1000 * 60 * 60 * 24) {
            text = if (ctx != null) ctx!!.getString(
                R.string.gift_stock_time_info,
                exTmNum,
                "" + leftTime / (1000 * 60 * 60 * 24),
                "天"
            ) else null
            var spanned: Spanned = Html.fromHtml(text)
            spanned
        } else if (1000 * 60 * 60 + 1 <= leftTime
            && leftTime < 1000 * 60 * 60 * 24
        ) {
            text = if (ctx != null) ctx!!.getString(
                R.string.gift_stock_time_info,
                exTmNum,
                "" + leftTime / (1000 * 60 * 60),
                "小时"
            ) else null
            var spanned: Spanned = Html.fromHtml(text)
            spanned
        } else if (1000 * 60 + 1 <= leftTime && leftTime < 1000 * 60 * 60) {
            text = if (ctx != null) ctx!!.getString(
                R.string.gift_stock_time_info,
                exTmNum,
                "" + leftTime / (1000 * 60),
                "分钟"
            ) else null
            var spanned: Spanned = Html.fromHtml(text)
            spanned
        } else {
            null
        }
    }



    /**
     * @param time 毫秒
     * @return String
     */
    fun calculateTimeWithLong(time: Long, format: String?): String? {
        // time is in milliseconds. Locale.CHINA fixes month and day names whatever the device
        // locale is.
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        return sdf.format(Date(time))
    }

    /**
     * 比较两个日期：年、月或日任一小于 d2 时返回 昨天，同年返回 今天，否则返回 "MM月dd日 "
     */
    fun distanceTodayOrYesterDay(d1: Date?, d2: Date?): String {
        // Each read of the calendar property returns a new Calendar.getInstance(), so calendar1
        // and calendar2 are separate objects. Year, month and day are compared field by field
        // rather than as one date. For example, with d1 at month 3 day 20 and d2 at month 4 day 1,
        // the month check already returns 昨天.
        val calendar1 = this.calendar
        val calendar2 = this.calendar
        calendar1.time = d1
        calendar2.time = d2
        val yearCal_1 = calendar1[Calendar.YEAR]
        val monthCal_1 = calendar1[Calendar.MONTH] + 1
        val dayCal_1 = calendar1[Calendar.DAY_OF_MONTH]
        val yearCal_2 = calendar2[Calendar.YEAR]
        val monthCal_2 = calendar2[Calendar.MONTH] + 1
        val dayCal_2 = calendar2[Calendar.DAY_OF_MONTH]
        calendar1.add(Calendar.DAY_OF_MONTH, 1)
        calendar1[Calendar.DAY_OF_MONTH]
        if (yearCal_1 < yearCal_2) {
            return "昨天"
        }
        if (monthCal_1 < monthCal_2) {
            return "昨天"
        }
        if (dayCal_1 < dayCal_2) {
            return "昨天"
        }
        return if (yearCal_1 == yearCal_2) {
            "今天"
        } else "MM月dd日 "
    }

    /**
     * A new Calendar at the current instant in the default zone each time it is read. No instance
     * is cached.
     */
    val calendar: Calendar
        get() = Calendar.getInstance()

    /**
     * 获取今天的日期，如 2014年12月12日
     *
     * @return String  <br></br>
     */
    val curentTime2YMDD: String
        get() {
            // MONTH is zero-based, so 1 is added. No zero padding is done, so single-digit months
            // and days stay one character.
            val time = calendar
            return (time[Calendar.YEAR].toString() + "年" + (time[Calendar.MONTH] + 1)
                    + "月" + time[Calendar.DAY_OF_MONTH] + "日")
        }

    /**
     * 小于10时补0
     */
    fun getTimeZero(time: Int): String? {
        // Pads only values up to 9, so 7 becomes "07" and 12 stays "12".
        return if (time > 9) time.toString() else "0$time"
    }

    /**
     * 正确 HH:mm
     *
     * @param time
     * @return String
     */
    fun getFormatTime(time: Int): String {
        // Treats the Int as an hour and appends ":00", so 5 gives "05:00" and 14 gives "14:00".
        var timeStr = ""
        timeStr = time.toString() + ":00"
        if (time in 0..9) {
            timeStr = "0$timeStr"
        }
        return timeStr
    }

    /**
     * 前2位补零
     *
     * @param mTime
     * @return
     */
    fun LeftPad_Tow_Zero(mTime: Int): String {
        // The "00" pattern sets a minimum of two integer digits without truncating, so 7 gives
        // "07" and 123 gives "123".
        val df = DecimalFormat("00")
        return df.format(mTime.toLong())
    }

    fun getFormatTime(shour: String?): String {
        // Empty or null input returns an empty string before any parsing is tried.
        if (TextUtils.isEmpty(shour)) {
            return ""
        }
        // The converted hour is then formatted the same way as the Int overload.
        val hour: Int = CharacterUtils.convertToInt(shour)
        var timeStr = ""
        timeStr = hour.toString() + ":00"
        if (hour in 0..9) {
            timeStr = "0$timeStr"
        }
        return timeStr
    }

    /**
     * 自动补0操作
     *
     * @param num
     * @return String
     */
    fun autoGenericCode(num: Long): String {
        // Prefixes a zero when num is below 10, so 5 becomes "05". formatMillisecond relies on
        // this for both the minute and second fields.
        var result = ""
        result = if (num < 10) {
            "0$num"
        } else {
            "" + num
        }
        return result
    }

    /**
     * 计算时间间隔方法,包括秒,分,时,天
     *
     */
    fun calculateTimeWithLong(time: Long): String {
        // time is in milliseconds. It is formatted by getDateDetailForFigure and handed to
        // calculateTimeWithStr with that method's default pattern.
        val str = getDateDetailForFigure(time)
        return calculateTimeWithStr(str)
    }

    /**
     * 计算时间间隔方法,包括秒分时日
     */
    @JvmOverloads
    fun calculateTimeWithStr(createTime: String?,
                             dateformat: String? = "yyyy-MM-dd HH:mm:ss"): String {
        // 很久前 is returned unchanged when createTime is empty or when parsing throws, because the
        // catch only prints the stack trace.
        var time = "很久前"
        if (!TextUtils.isEmpty(createTime)) {
            val sdf = SimpleDateFormat(dateformat)
            var now: Date? = null
            now = Date()
            try {
                var date: Date? = null
                date = sdf.parse(createTime)
                //date是传入的时间
                //now是当前时间 差值/ 1000后的结果为秒数
                val del = (now.time - date!!.time) / 1000
                // Date.year is years since 1900, but only the difference is used, so yearsCha is
                // the plain calendar-year gap.
                val yearsCha = now.year - date.year
                // Ladder by elapsed seconds: under 30 gives 刚刚, under a minute gives N秒前, under an
                // hour gives whole minutes, and under a day gives whole hours, so 7,200 gives
                // 2小时前. Between one and two days gives 昨天. From two days on, the calendar-year gap
                // decides, so a date three days back that falls in the previous year shows 去年.
                if (del < 30) {
                    time = "刚刚"
                } else if (del in 30..59) {
                    time = "$del" + "秒前"
                } else if (del in 60..3599) {
                    time = (del / 60).toString() + "分钟前"
                } else if (del in 3600..86399) {
                    time = (del / 3600).toString() + "小时前"
                } else if (del in 86400..172799) {
                    time = "昨天"
                } else if (del >= 172800 && yearsCha == 0) {
                    // Same-year dates at least two days old show month and day only, using the
                    // default locale.
                    time = SimpleDateFormat("MM月dd日").format(date)
                } else if (yearsCha == 1) {
                    time = "去年"
                } else if (yearsCha == 2) {
                    time = "前年"
                } else {
                    time = "多年前"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return time
    }

    /**
     * 按 yyyy/MM/dd HH/mm 格式计算时间间隔
     */
    fun calculateTimetoMM(data: String?): String {
        // The input must use slashes both between the date parts and between hour and minute,
        // because the pattern has "HH/mm".
        return calculateTimeWithStr(data, "yyyy/MM/dd HH/mm")
    }

    /**
     * 获取标准的月日
     *
     * @param timestamp
     * @return String
     */
    fun getDate2MDD(timestamp: Long): String? {
        // timestamp is in seconds. The month is unpadded and the day is padded, so the output
        // looks like 3月05日.
        val d = Date(timestamp * 1000)
        val sdf = SimpleDateFormat("M月dd日", Locale.CHINA)
        return sdf.format(d)
    }

    /**
     * 20170612 年月日
     *
     * @return String
     */
    fun getCurentTimeDT(): String {
        // Current local date as eight digits in the default locale and time zone.
        val sdf = SimpleDateFormat("yyyyMMdd")
        val date = Date()
        return sdf.format(date)
    }



    /**
     * 2014-12-12 时:分
     */
    fun getCurentTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = Date()
        return sdf.format(date)
    }

    /**
     * LOG日志的格式 2015-04-22 12:35:33
     */
    fun getLogTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date()
        return sdf.format(date)
    }

    /**
     * 通过生日计算年龄
     */
    fun calculateAge(data: String?): Int {
        // 0 is returned for empty input or a parse failure.
        var age = 0
        if (!TextUtils.isEmpty(data)) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val nowDate = Date()
            try {
                val nxsd = simpleDateFormat.parse(data)
                // Whole days since the birth date at local midnight, plus one.
                var days = (nowDate.time - nxsd.time) / (24 * 60 * 60 * 1000) + 1
                // DecimalFormat("#") rounds to the nearest integer instead of truncating. For
                // example, 11,200 days / 365 = 30.68 gives 31.
                age = DecimalFormat("#").format(days / 365f).toInt()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return age
    }

    /**
     *
     *
     * 按秒数选择格式：
     * 小于1天：今天 HH:mm
     * 小于2天：昨天 HH:mm
     * 其他：MM月dd日 HH:mm
     *
     * @param time_momment
     * 秒
     * @param flag
     *
     * @return String
     */
    fun calculateTimeWithStrTwo(time_momment: Long, flag: Int): String {
        // time_momment is in seconds. Zero or negative input returns 很久前 without formatting.
        var time = "很久前"
        if (time_momment > 0) {
            val date = Date(time_momment * 1000)
            var sdf: SimpleDateFormat? = null
            try {
                var formart = "MM月dd日"
                val del = System.currentTimeMillis() / 1000 - time_momment
                // The window counts elapsed seconds, not calendar days, so a time 20 hours back is
                // labelled 今天 even if it fell before midnight. Future times, where del is
                // negative, fall to the month-day pattern. Chinese characters in a
                // SimpleDateFormat pattern are copied literally, because only ASCII letters are
                // pattern letters.
                formart = if (del in 0..86399) {
                    "今天 HH:mm"
                } else if (del in 86400..172799) {
                    "昨天  HH:mm"
                } else {
                    "MM月dd日 HH:mm"
                }
                sdf = SimpleDateFormat(formart, Locale.CHINA)
                time = sdf!!.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return time
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param seconds 毫秒时间戳
     * @return
     */
    fun timeStampToDate(seconds: Long): String? {
        // The value is used directly as milliseconds for the Date.
        val b = Date(seconds)
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
        return sdf.format(b)
    }


    /**
     * 时间格式
     * 2014年7月4日
     *
     * @return String
     */
    fun getTime(time: Date?, day: String?): String {
        // The pattern comes from the day argument and is formatted with Locale.CHINA.
        val sdf = SimpleDateFormat(day, Locale.CHINA)
        return sdf.format(time)
    }

    /**
     * @param time
     * @return String
     */
    fun getFormatTime(time: Date?, format: String?): String {
        // Formats with the default locale, unlike the Locale.CHINA variant above.
        val sdf = SimpleDateFormat(format)
        return sdf.format(time)
    }

    /**
     * 字符串转换成日期
     *
     * @param str
     * @return date
     */
    fun deserializationTime(str: String?, day: String?): Date? {
        // A parse failure is caught and null is returned, so callers must handle a null Date.
        val sdf = SimpleDateFormat(day, Locale.CHINA)
        var date: Date? = null
        try {
            date = sdf.parse(str)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param date1 date1
     * @param date2 date2
     * @return int:相差天数
     */
    fun differentDays(date1: Date?, date2: Date?): Int {
        // Time of day is ignored. The result is day-of-year difference plus the length of every
        // full year in between, and it is positive when date2 is the later date. For example, day
        // 365 of a 365-day year to day 2 of the next year gives 365 + (2 − 365) = 2.
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        val day1 = cal1[Calendar.DAY_OF_YEAR]
        val day2 = cal2[Calendar.DAY_OF_YEAR]
        val year1 = cal1[Calendar.YEAR]
        val year2 = cal2[Calendar.YEAR]
        if (year1 != year2) { // 不同年
            var timeDistance = 0
            var i = year1
            while (i < year2) {
                // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) { // 闰年
                    timeDistance += 366
                } else { // 不是闰年
                    timeDistance += 365
                }
                i++
            }
            timeDistance += day2 - day1
            return timeDistance
        } else { // 同一年
            val x = day2 - day1
            // Writes the same-year difference to standard output before returning it.
            println("判断day2 - day1 : $x")
            return day2 - day1
        }
    }

    /**
     * 毫秒数换算为天数
     *
     * @param timeInMillis
     * @return long
     */
    fun computeDay(timeInMillis: Long): Long {
        // Integer division truncates, so 1.5 days of milliseconds gives 1.
        return timeInMillis / DAY
    }


    /**
     * 距離現在的時間 刚刚，30秒前，1分钟前，1小时前，MM月dd日
     */
    @SuppressLint("SimpleDateFormat")
    fun timeFormat(time_momment: Long): String {
        // time_momment is in seconds. Only differences under two days get a label, and older times
        // keep the default 很久前.
        var time = "很久前"
        if (time_momment > 0) {
            val date = Date(time_momment * 1000)
            val date0 = Date()
            val sdf: SimpleDateFormat
            try {
                val del = (date0.time - date.time) / 1000
                val yearsCha = date0.year - date.year
                if (del < 30) {
                    time = "刚刚"
                } else if (del in 30..59) {
                    time = "$del" + "秒前"
                } else if (del in 60..3599) {
                    time = (del / 60).toString() + "分钟前"
                } else if (del in 3600..86399) {
                    time = (del / 3600).toString() + "小时前"
                } else if (del in 86400..172799) {
                    // Between one and two days ago, the month and day are shown with the default
                    // locale.
                    sdf = SimpleDateFormat("MM月dd日")
                    time = sdf.format(date)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return time
    }

    /**
     *
     *
     * 距離現在的時間
     * 刚刚，1分钟前，1小时前，12小时前，2天前，2个月前
     * @param time_momment
     * @return String
     */
    @SuppressLint("SimpleDateFormat")
    fun timeFormat2(time_momment: Long): String {
        // time_momment is in seconds. 30 to 59 seconds reads 1分钟前, and days and months are counted
        // in blocks of 86,400 and 2,592,000 seconds, so 5,184,000 seconds gives 2个月前. From
        // 31,104,000 seconds on, the text stays 很久前.
        var time = "很久前"
        if (time_momment > 0) {
            val date = Date(time_momment * 1000)
            val date0 = Date()
            try {
                val del = (date0.time - date.time) / 1000
                val yearsCha = date0.year - date.year
                if (del < 30) {
                    time = "刚刚"
                } else if (del in 30..59) {
                    time = "1分钟前"
                } else if (del in 60..3599) {
                    time = (del / 60).toString() + "分钟前"
                } else if (del in 3600..86399) {
                    time = (del / 3600).toString() + "小时前"
                } else if (del in 86400..2591999) {
                    time = (del / 86400).toString() + "天前"
                } else if (del in 2592000..31103999) {
                    time = (del / 2592000).toString() + "个月前"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return time
    }

    /**
     * 获取日期
     *
     * @param timestamp 毫秒时间戳
     * @return
     */
    fun getDateDetailForFigure(timestamp: Long): String? {
        // The getDateDetailForFigure family takes millisecond timestamps and formats with
        // Locale.CHINA. Each variant differs only in its pattern.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        return sdf.format(Date(timestamp))
    }

    fun getDateDetailForFigure2(timestamp: Long): String? {
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
        return sdf.format(Date(timestamp))
    }

    fun getDateDetailForFigure3(timestamp: Long): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return sdf.format(Date(timestamp))
    }

    fun getDateDetailForFigure4(timestamp: Long): String? {
        val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
        return sdf.format(Date(timestamp))
    }

    /**
     * Current time as fourteen digits, year through second, with no separators.
     */
    fun getDateDetailForFigure4(): String? {
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        return sdf.format(Date())
    }

    /**
     * 日期的显示
     *
     * @param timestamp 秒
     * @return String
     */
    fun getImInterval(timestamp: Long): String? {
        // timestamp is in seconds. Only day-of-year numbers are compared, and only within the same
        // calendar year. A message on day 1 read on day 3 shows 前天, and a message from the
        // previous year shows the full yyyy-MM-dd even if it was yesterday.
        val d = Date(timestamp * 1000)

        //得到calendar类型的日期
        val calendar = Calendar.getInstance()

        //得到当天是一年中的第几天
        val nowDays = calendar[Calendar.DAY_OF_YEAR]
        //记录当前的年份
        val nowYear = calendar[Calendar.YEAR]

        //重置calendar类型的日期
        calendar.time = d

        //得到消息当天是一年中的第几天
        val personDays = calendar[Calendar.DAY_OF_YEAR]
        //记录当前消息其他人的年份
        val personYear = calendar[Calendar.YEAR]

        //计算是否是同一天
        val oneDay = nowDays - personDays

        //计算当前的时间和聊天消息的时间是同一年
        // 如果是同一年的消息
        return if (nowYear - personYear == 0) {

            // 如果是同一天的消息
            when (oneDay) {
                //今天
                0 -> getFormatTime(d, "HH:mm")
                //昨天
                1 -> "昨天"
                // Any other same-year difference, including negative ones for future times, falls
                // to the month-day format.
                2 -> "前天"
                else -> getFormatTime(d, "MM月dd日")
            }
        } else {
            getFormatTime(d, "yyyy-MM-dd")
        }
    }

    /**
     * @param time Unix时间戳（单位秒）
     * @return String
     */
    fun getInterval(time: Long): String? {
        // time is in seconds. Future times are clamped to a zero difference and shown as 刚刚.
        val d = Date(time * 1000)
        var diff = System.currentTimeMillis() / 1000 - time //秒差
        if (diff <= 0) {
            diff = 0
        }
        if (diff == 0L) {
            return "刚刚"
        }
        if (diff < 30) {
            return "$diff" + "秒以前"
        } else if (diff in 30..59) {
            return "半分钟前"
        } else if (diff >= 60 && diff < 60 * 60) {
            return (diff / 60).toString() + "分钟前"
        } else if (diff >= 60 * 60 && diff < 24 * 60 * 60) {
            // Up to three hours shows N小时前. Beyond that, the same-day clock time is shown, so
            // 18,000 seconds gives hours = 5 and 今天 followed by HH:mm.
            val hours = diff / 60 / 60
            return if (hours <= 3) {
                hours.toString() + "小时前"
            } else "今天" + getFormatTime(d, "HH:mm")
        } else if (diff >= 24 * 60 * 60 && diff <= 2 * 24 * 60 * 60) {
            // The 昨天 branch is tested first, so a difference of exactly 172,800 seconds is
            // labelled 昨天 and not 2天前.
            return "昨天" + getFormatTime(d, "HH:mm")
        } else if (diff >= 2 * 24 * 60 * 60 && diff <= 7 * 24 * 60 * 60) {
            // Two to seven days shows whole days, truncated, so 3.9 days reads 3天前.
            val day = diff / 60L / 60L / 24L
            return day.toString() + "天前"
        } else if (diff >= 7 * 24 * 60 * 60) {
            return getFormatTime(d, "MM月dd日 HH:mm")
        } else if (diff >= 365 * 24 * 60 * 60) {
            return getFormatTime(d, "MM月dd日 HH:mm")
        }
        return "0"
    }

    /**
     * 获取标准的月日
     *
     * @param timestamp 时间戳 精确到秒
     * @return String
     */
    fun getMonthDay(timestamp: Long): String {
        // timestamp is in seconds and is formatted with the default locale.
        val sdf = SimpleDateFormat("MM-dd")
        return sdf.format(Date(timestamp * 1000))
    }

    /**
     * 秒级时间戳字符串转换为 yyyy/MM/dd HH:mm
     *
     * @param timestamp 秒
     * @return String
     */
    fun getNoticeTime(timestamp: String): String? {
        // toLong throws NumberFormatException for non-numeric input, and nothing here catches it.
        val millis = timestamp.toLong() * 1000L
        return SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(Date(millis))
    }

    /**
     * 判断时间是否过期
     * @param time
     * @return boolean
     */
    fun isExpired(time: Int): Boolean {
        try {
            var expired = false
            val endTime = Date()
            val nowTime = Date(System.currentTimeMillis())
            if (endTime.time < nowTime.time) {
                expired = true
            }
            return expired
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 当前时间是否在 stm（含）与 etm（不含）之间，参数为秒级时间戳
     */
    fun isExp(stm: String, etm: String): Boolean {
        val now = System.currentTimeMillis()
        // Half-open window: now equal to stm counts as inside, now equal to etm does not. Both
        // strings are seconds, and non-numeric input throws.
        return now >= stm.toLong() * 1000 && now < etm.toLong() * 1000
    }

    /**
     *
     *
     * 判断此时间是否是今天
     *
     * @param timestamp
     * 要比较的时间值
     * @return boolean
     */
    fun isToday(timestamp: Long): Boolean {
        // 需要考虑时区问题，转换为本地
        val unix = System.currentTimeMillis()
        // rawOffset is the zone's standard offset and ignores daylight saving. Both instants are
        // shifted by it and then divided into whole days, so two instants count as the same day
        // only if they fall in the same local-standard day. timestamp must be in milliseconds.
        val offset = Calendar.getInstance().timeZone.rawOffset
        var todayDivisor = 1000L * 3600 * 24
        val today = (unix + offset) / todayDivisor
        var dayDivisor = 1000L * 3600 * 24
        val day = (timestamp + offset) / dayDivisor
        var diff = day - today
        return diff == 0L
    }

    /**
     * 静态方法
     */
    fun getCurrentDate(timeInMillis: Long): Date {
        return Date(timeInMillis)
    }


    /**
     * 最后直播时间 距离现在时间 如：今日，昨天，3天前，30天前，1月前
     *
     * @param liveTime long
     */
    fun getLasterLiveTimeStr(liveTime: Long): String {
        // liveTime is in seconds. Zero, and future times that give a negative day count, return
        // "0".
        if (0L == liveTime) {
            return "0"
        }
        var lasterLive = "0"
        // Now is passed as the second date, so past live times give a positive day count.
        val days = differentDays(
            getCurrentDate(liveTime * 1000),
            getCurrentDate(System.currentTimeMillis())
        )

        //今日
        //昨天
        //3天前
        //1月前
        if (days == 0) {
            lasterLive = "今日"
        } else if (days == 1) {
            lasterLive = "昨天"
        } else if (days in 2..29) {
            lasterLive = "$days" + "天前"
        } else if (days in 30..359) {
            // Months are 30-day blocks, so 75 days gives 75 / 30 = 2 and 2个月前. From 360 days on,
            // the text is fixed at 1年前.
            lasterLive = (days / 30).toString() + "个月前"
        } else if (days >= 360) {
            //超过360天直接显示1年前
            lasterLive = "1年前"
        }
        return lasterLive
    }

    fun getTodayOrYesterday(date: Date): String {
        // Same standard-offset day arithmetic as isToday. dt is the target's local day index minus
        // today's, so −1 is yesterday, 1 tomorrow and 2 the day after.
        val zoneOffset = Calendar.getInstance().timeZone.rawOffset
        val today = (System.currentTimeMillis() + zoneOffset) / (24 * 60 * 60 * 1000)
        val dt = (date.time + zoneOffset) / (24 * 60 * 60 * 1000) - today
        var sdf: SimpleDateFormat? = null
        // Only dt values of −1 through 2 get a prefix label. Any other day shows just month, day
        // and time.
        sdf = if (dt == 0L) {
            SimpleDateFormat("今天 MM月dd日  HH:mm", Locale.CHINA)
        } else if (dt == -1L) {
            SimpleDateFormat("昨天 MM月dd日  HH:mm", Locale.CHINA)
        } else if (dt == 1L) {
            SimpleDateFormat("明天 MM月dd日  HH:mm", Locale.CHINA)
        } else if (dt == 2L) {
            SimpleDateFormat("后天 MM月dd日  HH:mm", Locale.CHINA)
        } else {
            SimpleDateFormat("MM月dd日  HH:mm", Locale.CHINA)
        }
        return sdf.format(date)
    }

    /**
     *
     * 将 yyyy-MM-dd HH:mm 格式的时间转换为秒级时间戳
     */
    fun getDataTime(timeStamp: String?): Long {
        // Parses with the default locale and time zone and returns seconds. Input that throws
        // ParseException leaves the result at 0.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var date: Long = 0
        try {
            date = formatter.parse(timeStamp).time / 1000
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * 分秒，单位毫秒
     *
     * @param time
     * @return String
     */
    fun getMinuteFromMillisecond(time: Long): String {
        // Minutes are not wrapped into hours, so 3,725,000 ms gives 3,725 seconds, 62 minutes and
        // 5 seconds, which is "62:05". Zero or negative input gives "00:00".
        if (time <= 0) {
            return "00:00"
        }
        val second = time / 1000
        val minute = second / 60
        val ss = second % 60
        var mm = ""
        if (minute >= 10) {
            mm += minute
        } else {
            mm = "0$minute"
        }
        mm += ":"
        if (ss >= 10) {
            mm += ss
        } else {
            mm = "$mm" + "0" + ss
        }
        return mm
    }

    /**
     * 格式化毫秒为 分秒 mm:ss
     *
     * @param millisecond Long
     * @return String
     */
    fun formatMillisecond(millisecond: Long): String {
        // Both fields are padded by autoGenericCode, so 65,000 ms gives "01:05". Minutes keep
        // counting past 59.
        val second = millisecond / 1000
        val minute = second / 60
        val ss = second % 60
        return if (minute > 0) {
            autoGenericCode(minute) + ":" + autoGenericCode(ss)
        } else {
            "00:" + autoGenericCode(ss)
        }
    }

    fun getAge(dTest: String?): Int {
        if (dTest == null) {
            // A null birth date is rejected with a RuntimeException rather than returning 0.
            throw RuntimeException("出生日期不能为null")
        }
        var birthDay: Date? = null
        // The date instance is cast to SimpleDateFormat so a fixed pattern can be applied. The
        // input must be eight digits, year then month then day.
        val formatter = DateFormat.getDateInstance() as SimpleDateFormat
        formatter.applyPattern("yyyyMMdd")
        birthDay = try {
            formatter.parse(dTest)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        val todayDate = Date()
        val sdfYear = SimpleDateFormat("yyyy")
        val sdfMonth = SimpleDateFormat("MM")
        val birthDateY = sdfYear.format(birthDay)
        val todayY = sdfYear.format(todayDate)
        val birthDateM = sdfMonth.format(birthDay)
        val todayM = sdfMonth.format(todayDate)
        var age = todayY.toInt() - birthDateY.toInt()
        // Only the month is checked, so the day of month is ignored. Both months are zero-padded
        // two-digit strings, so comparing them as strings matches numeric order. For example, a
        // birth month of 08 with a current month of 03 subtracts one.
        if (todayM.compareTo(birthDateM) < 0) {
            age = age - 1
        }
        // A negative age, from a birth date in a later year, is clamped to 0.
        if (age < 0) {
            age = 0
        }
        return age
    }

    /**
     * Clears and refills the caller's StringBuilder and returns that same instance. Month and day
     * are padded, so year y, month 3 and day 7 give "y-03-07".
     */
    fun getShowBirthday(date: StringBuilder, mYear: Int, mMonth: Int, mDay: Int): StringBuilder {
        date.delete(0, date.length)
        date.append(mYear).append("-")
        if (mMonth < 10) {
            date.append(0).append(mMonth)
        } else {
            date.append(mMonth)
        }
        date.append("-")
        if (mDay < 10) {
            date.append(0).append(mDay)
        } else {
            date.append(mDay)
        }
        return date
    }

    /**
     * 如果当前时间在指定的时间范围内，返回true，否则返回false，参数都是24小时制；
     *
     * @param beginHour
     * @param beginMin
     * @param endHour
     * @param endMin
     * @return
     */
    fun isCurrentInTimeScope(beginHour: Int, beginMin: Int, endHour: Int, endMin: Int): Boolean {
        // Every Time object is set from the same millis, so begin and end sit on today's date and
        // keep the current second. In effect, the comparison works at minute level with inclusive
        // bounds.
        val millis = System.currentTimeMillis()
        var result = false
        val now = Time()
        now.set(millis) // 当前时间

        val beginTime = Time()
        beginTime.set(millis)
        beginTime.hour = beginHour
        beginTime.minute = beginMin
        val endTime = Time()
        endTime.set(millis)
        endTime.hour = endHour
        endTime.minute = endMin

        // 如果当前时间大于起始时间并且小于结束时间，则在指定时间范围内
        if (!beginTime.before(endTime)) { // 接收的起始时间大于结束时间 跨越了零点的情况(eg. 23:01~00:09)
            // The window crosses midnight, or begin equals end, so begin is moved back one day.
            // Inside this branch a time counts as in range if it lies between that earlier begin
            // and end, for example 00:30 within 23:00–01:00.
            beginTime.set(beginTime.toMillis(true) - 86400000)
            if (!now.before(beginTime) && !now.after(endTime)) {
                result = true
            }

            var tempStart: Time = Time() //存放起始时间的临时Time对象
            // Adds the day back to get today's begin, so evening times such as 23:30 in a
            // 23:00–01:00 window also return true. A time like 12:00 matches neither check and
            // returns false.
            tempStart.set(beginTime.toMillis(true) + 86400000)
            //当前时间不早于临时起始时间，直接return true
            if (!now.before(tempStart)) {
                return true
            }
        } else { // 00:00~23:59
            // Same-day window: true when now is neither before begin nor after end.
            result = now.before(beginTime) || now.after(endTime)
            return !result
        }
        return result
    }

    /**
     * 换算成汉语日期
     *
     * @param millis 毫秒时间戳
     * @return 汉语日期格式, e.g. 2016年07月12日
     */
    fun switch2ChineseDateWithLong(millis: Long): String {
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        val fm = Formatter(Locale.CHINA)
        // %1$ reuses the single Calendar argument for each field. tm and td are zero-padded,
        // giving output like 2016年07月12日.
        val result = fm.format("%1\$tY年%1\$tm月%1\$td日", c).toString()
        // Closing the Formatter releases its internal StringBuilder-backed output. The result
        // string was already taken.
        fm.close()
        return result
    }

    /**
     * 获取上个月的时间戳
     *
     * @return
     */
    fun lastMonthMillisecond(): Long {
        val mCal = Calendar.getInstance() //获取当前日期
        mCal.time = Date()
        // The Calendar is lenient, so month −1 rolls back into December of the previous year.
        // Day-of-month overflow also rolls forward, so the 31st moved into a 30-day month lands on
        // the 1st of the following month.
        mCal[Calendar.MONTH] = mCal[Calendar.MONTH] - 1
        return mCal.timeInMillis
    }

    /**
     * 日期格式化为 yyyy-MM-dd HH:mm:ss
     *
     * @param date
     * 传入的日期
     * @return
     */
    fun getDateFormatting(date: Date?): String? {
        // Locale.CHINA keeps the digits and separators independent of the device locale.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date)
    }

    /**
     * 按指定格式格式化日期
     *
     * @param date
     * 传入的日期
     * @param pattern
     * 格式
     * @return
     */
    fun getDateFormatting(date: Date?, pattern: String?): String? {
        return SimpleDateFormat(pattern, Locale.CHINA).format(date)
    }

    /**
     * 时间戳转换成 yyyy.MM
     *
     * @param timestamp 时间戳(精确到秒)
     * @return
     */
    fun timestampToYM(timestamp: Long): String? {
        // timestamp is in seconds, and only year and zero-padded month are kept.
        return SimpleDateFormat("yyyy.MM", Locale.CHINA).format(
            Date(
                timestamp * 1000
            )
        )
    }

    /**
     * 时间戳转换成 dd
     *
     * @param timestamp 时间戳(精确到秒)
     * @return
     */
    fun timestampToDay(timestamp: Long): String? {
        // timestamp is in seconds, and only the two-digit day of month is kept.
        return SimpleDateFormat("dd", Locale.CHINA).format(
            Date(
                timestamp * 1000
            )
        )
    }

    /**
     * 毫秒时间戳转换成日期，同年显示 M月dd日，否则显示 yyyy年M月dd日
     */
    fun timestamp2Date(timestamp: Long): String {
        val now = Date()
        val date = Date(timestamp)
        // Date.year is years since 1900, so comparing it only checks the calendar year. timestamp
        // here is milliseconds.
        val pattern = if (now.year == date.year) "M月dd日" else "yyyy年M月dd日"
        return SimpleDateFormat(pattern, Locale.CHINA).format(date)
    }

    fun formatTimestampToDate(timestamp: String): String {
        return try {
            // The parsed number is divided by 1000 before being used as milliseconds. Any
            // exception, including non-numeric input, yields an empty string.
            val cal = Date(timestamp.toLong() / 1000)
            val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
            sdf.format(cal)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 精确到天
     *
     * @param timestamp
     * @return
     */
    fun getDateOrTodayForFigure(timestamp: Long): String {
        val result: String
        // timestamp is in milliseconds, as isToday expects. Other days are shown unpadded, as
        // year.month.day.
        result = if (isToday(timestamp)) {
            "今天"
        } else {
            SimpleDateFormat("yyyy.M.d", Locale.CHINA).format(Date(timestamp))
        }
        return result
    }


    /**
     * 秒数格式化为 HH:mm:ss 或 mm:ss
     *
     * @param second
     * @return
     */
    fun getHmsBySecond(second: Long): String {
        // minute is the total minutes, used only to choose a branch. For example, 3,725 gives
        // "01:02:05", 125 gives "02:05" and 7 gives "00:07".
        val hour = second / 3600
        val minute = second / 60
        if (hour > 0) {
            val m = second % 3600 / 60
            val s = second % 60
            //h
            val h = if(hour < 10) "0$hour" else hour.toString()
            //m
            val mm = if(m < 10) "0$m" else m.toString()
            //s
            val ss = if(s < 10) "0$s" else s.toString()

            return "$h:$mm:$ss"
        } else {
            return if (minute > 0) {
                val s = second % 60
                //m
                val m = if(minute < 10) "0$minute" else minute.toString()
                //s
                val ss = if(s < 10) "0$s" else s.toString()
                "$m:$ss"
            } else {
                if(second < 10){
                    "00:0$second"
                }else{
                    "00:$second"
                }
            }
        }
    }


    /**
     * 秒数格式化为 HH:mm:ss
     *
     * @param second
     * @return
     */
    fun getHmsBySecond2(second: Long): String {
        // Same branching as getHmsBySecond, but every result has three fields, so 125 gives
        // "00:02:05" and 7 gives "00:00:07".
        val hour = second / 3600
        val minute = second / 60
        if (hour > 0) {
            val m = second % 3600 / 60
            val s = second % 60
            //h
            val h = if(hour < 10) "0$hour" else hour.toString()
            //m
            val mm = if(m < 10) "0$m" else m.toString()
            //s
            val ss = if(s < 10) "0$s" else s.toString()

            return "$h:$mm:$ss"
        } else {
            return if (minute > 0) {
                val s = second % 60
                //m
                val m = if(minute < 10) "0$minute" else minute.toString()
                //s
                val ss = if(s < 10) "0$s" else s.toString()
                "00:$m:$ss"
            } else {
                if(second < 10){
                    "00:00:0$second"
                }else{
                    "00:00:$second"
                }
            }
        }
    }

    /**
     * 秒数格式化为 mm:ss
     *
     * @param second
     * @return
     */
    fun getMsBySecond(second: Long): String {
        // There is no hour field, so minutes keep growing: 3,725 seconds gives "62:05".
        val minute = second / 60
        return if (minute > 0) {
            val s = second % 60
            //m
            val m = if(minute < 10) "0$minute" else minute.toString()
            //s
            val ss = if(s < 10) "0$s" else s.toString()
            "$m:$ss"
        } else {
            if(second < 10){
                "00:0$second"
            }else{
                "00:$second"
            }
        }
    }

    /**
     * 倒计时 秒数格式化为 mm:ss，如 10 变成 00:10
     *
     * @param sec 剩余秒数
     * @return
     */
    fun countDownBySecond(sec: Int): String {
        val dy: Int = sec
        if (dy <= 0) {
            return "00:00"
        }
        var left1: String? = ""
        // Padding goes by string length, so 605 seconds gives "10" and "5", padded to "10:05".
        // Three-digit minute counts are kept whole.
        left1 += "" + (dy / 60)
        var left2: String? = ""
        left2 += "" + (dy % 60)
        if (left1?.length == 1) {
            left1 = "0$left1"
        }
        if (left2?.length == 1) {
            left2 = "0$left2"
        }
        return "$left1:$left2"
    }

    /**
     * 倒计时 格式化剩余毫秒为 时分秒
     *
     * @param millisUntilFinished 剩余毫秒
     * @param hour 小时的单位文字
     * @param minute 分钟的单位文字
     * @param second 秒的单位文字
     * @return
     */
    fun countDownTime(millisUntilFinished: Long,
                      hour: String, minute: String,
                      second: String): String {

        // Each field is followed by its unit text, and hours, minutes and seconds are always
        // present. For example, 3,725,000 ms with 时, 分 and 秒 gives dy = 3,725, hh = 1, remainder
        // 125, mm = 2 and dm = 5, which is "01时02分05秒".
        var dy = millisUntilFinished / 1000
        var start = "00" + hour
        if (dy < 60) {
            start = (start
                    + "00"
                    + minute
                    + (if (dy < 10) "0$dy" else dy.toString())
                    + second)
        } else if (dy < 60 * 60) {
            val ss = dy % 60
            val mm = dy / 60
            if (ss == 0L) {
                start = (start
                        + (if (mm < 10) "0$mm" else mm.toString())
                        + minute + "00"
                        + second)
            } else {
                start = ((start
                        + (if (mm < 10) "0$mm" else mm.toString())
                        + minute + (if (ss < 10) "0$ss" else ss.toString())) + second)
            }
        } else {
            // Here ss is the remainder after whole hours, not seconds, and it is split into
            // minutes and seconds below.
            val ss = dy % 3600
            val hh = dy / 3600
            if (ss == 0L) {
                start = ((if (hh < 10) "0$hh" else hh.toString())
                        + hour
                        + "00" + minute + "00" + second)
            } else {
                if (ss < 60) {
                    start = ((if (hh < 10) "0$hh" else hh.toString())
                            + hour + "00"
                            + minute
                            + (if (ss < 10) "0$ss" else ss.toString())
                            + second)
                } else {
                    val dm = ss % 60
                    val mm = ss / 60
                    if (dm == 0L) {
                        start = ((if (hh < 10) "0$hh" else hh.toString())
                                + hour
                                + (if (mm < 10) "0$mm" else mm.toString())
                                + minute + "00"
                                + second)
                    } else {
                        start = ((if (hh < 10) "0$hh" else hh.toString())
                                + hour
                                + (if (mm < 10) "0$mm" else mm.toString())
                                + minute + (if (dm < 10) "0$dm" else dm.toString()) + second)
                    }
                }
            }
        }

        return start
    }

    /**
     * 倒计时 00:07:06  分:秒
     *
     * @param millisUntilFinished 剩余毫秒
     * @param minute 分钟的单位文字
     * @param second 秒的单位文字
     * @return
     */
    fun countDownTime2(millisUntilFinished: Long,
                       minute: String,
                       second: String): String {
        // There is no hour field, so minutes are unbounded. For example, 425,000 ms gives dy =
        // 425, mm = 7 and ss = 5, which is "07分05秒", and anything under a minute keeps the 00
        // minute prefix.
        var dy = millisUntilFinished / 1000
        var start = "00$minute"
        if (dy < 60) {
            start = (start
                    + (if (dy < 10) "0$dy" else dy.toString())
                    + second)
        } else {
            val ss = dy % 60
            val mm = dy / 60
            if (ss == 0L) {
                start = ((if (mm < 10) "0$mm" else mm.toString())
                        + minute + "00"
                        + second)
            } else {
                start = ((if (mm < 10) "0$mm" else mm.toString())
                        + minute + (if (ss < 10) "0$ss" else ss.toString()) + second)
            }
        }

        return start
    }

}
