/*
 * Formatting helpers for display text. The convertNum variants and getCount shorten counts of
 * 10000 or more to units of ten thousand, with a 万 or w suffix. convertSecondsToDuration turns
 * seconds into days, hours and minutes. The span helpers return styled text in which digits or
 * given parts get their own colour or size. Most spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text typed
 * at a span's edge does not take on its style; showPartTextColor is the exception.
 */
package com.hf.baselib.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object StringFormatUtil {
     /**
      * Values of 10000 and up are divided in float and shown with one decimal, so 12345 gives
      * "1.2万" and 20000 gives "2.0万". The decimal separator follows the default locale, and
      * negative numbers are left as they are.
      */
     fun convertNum(num: Long): String {
        val string = if (num >= 10000) {
            String.format(Locale.getDefault(), "%.1f%s", num / 10000.0f, "万")
        } else {
            "$num"
        }
        return string
    }

 /**
  * Returns "" for empty or non-numeric input. It also trims a trailing ".0万", so "20000" gives
  * "2万" while "12345" gives "1.2万".
  */
 fun convertNum(numStr: String?): String {
        var result = ""
        try {
            if (!TextUtils.isEmpty(numStr) && CharacterUtils.isNumber(numStr)) {
                val num = numStr?.toLong() ?: 0
                var numResult = if (num >= 10000) {
                    String.format(Locale.getDefault(), "%.1f%s", num / 10000.0f, "万")
                } else {
                    "$num"
                }
                if (numResult.endsWith(".0万")) {
                    val first = numResult.substring(0, numResult.length - 3)
                    numResult = "${first}万"
                }
                result = numResult
            }
        } catch (e: Exception) {
        }
        // Any exception thrown while parsing or formatting, such as toLong on a number too large
        // for Long, leaves the result as "".
        return result
    }

 /**
  * Same rule as convertNum(Long) but with a "w" suffix, and it keeps ".0", so 20000 gives "2.0w".
  */
 fun convertNum2(num: Long): String {
        val string = if (num >= 10000) {
            String.format(Locale.getDefault(), "%.1f%s", num / 10000.0f, "w")
        } else {
            "$num"
        }
        return string
    }

      /**
       * Seconds beyond whole minutes are dropped. For example, 90061 gives 1 day, then 3661 %
       * 86400 / 3600 = 1 hour and 61 / 60 = 1 minute, printed as "1天01时01分".
       */
      fun convertSecondsToDuration(seconds: Long): String {
        val days = seconds / (24 * 3600)
        val remainingHours = (seconds % (24 * 3600)) / 3600
        val remainingMinutes = (seconds % 3600) / 60

        return String.format("%d天%02d时%02d分", days, remainingHours, remainingMinutes)
    }
       fun formatCommentDetails(part1: String, part2: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        // 第一部分
        spannableStringBuilder.append(part1)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#A2A2A2")),
            0,
            part1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(11, true),
            0,
            part1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 第二部分
        spannableStringBuilder.append(part2)
        // The range runs from part1.length to the end, so it covers exactly part2; both parts are
        // 11 density-independent pixels.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#73747B")),
            part1.length,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(11, true),
            part1.length,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableStringBuilder
    }
    /**
     * Each digit gets its own pair of spans: normal style and the colour pColor. pColor must be a
     * string Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    fun formatNumberColor(pContent: String?, pColor: String?): SpannableString {
        val spannableString = SpannableString(pContent)
        val pattern = Pattern.compile("[0-9]", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(pContent)
        while (matcher.find()) {
            val start = matcher.start(0)
            val end = matcher.end(0)
            val normalSapn = StyleSpan(Typeface.NORMAL)
            spannableString.setSpan(
                normalSapn,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(pColor)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
    /**
     * Same digit matching as formatNumberColor, but it sets each digit's size to pSizeOfDp
     * density-independent pixels.
     */
    fun formatNumberSize(pContent: String?, pSizeOfDp: Int): SpannableString {
        val spannableString = SpannableString(pContent)
        val pattern: Pattern = Pattern.compile("[0-9]", Pattern.CASE_INSENSITIVE)
        val matcher: Matcher = pattern.matcher(pContent)
        while (matcher.find()) {
            val start: Int = matcher.start(0)
            val end: Int = matcher.end(0)
            val normalSapn = StyleSpan(Typeface.NORMAL)
            spannableString.setSpan(
                normalSapn,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(pSizeOfDp, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    fun getCount(num: String): String {
        return if (!TextUtils.isEmpty(num)) {
            // num must parse as an Int; any other non-empty text throws NumberFormatException.
            val count = num.toInt()
            if (count < 10000) {
                num
            } else {
                val df = DecimalFormat()
                df.maximumFractionDigits = 1
                df.groupingSize = 0
                df.roundingMode = RoundingMode.FLOOR
                // FLOOR rounding truncates and trailing zeros are not shown, so 19999 gives "1.9万"
                // and 20000 gives "2万".
                val result = df.format(count.toDouble() / 10000) + "万"
                result
            }
        } else {
            "0"
        }
    }


    /**
     * 相同字符串的显示不同的颜色
     * @param textColor 字体颜色
     * @param allString 全部的字符串
     * @param partStrings 需要变色的字符串
     * @param spannableStringBuilder 改变之后的字符串
     * @return spannableStringBuilder
     */
    fun showPartTextColor(
        @ColorInt textColor: Int,
        allString: String,
        partStrings: ArrayList<String>,
        spannableStringBuilder: SpannableStringBuilder
    ): SpannableStringBuilder {
        if (partStrings.isNotEmpty()) {
            for (partString in partStrings) {
                // indexOf finds only the first occurrence of each part, and positions are taken
                // from allString, so that text must match the builder's text.
                val start = allString.indexOf(partString)
                val end = start + partString.length
                if (start != -1) {
                    // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the end of the span take on
                    // the colour.
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(textColor),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
        return spannableStringBuilder
    }

     fun subStringContent(limit: Int, content: String): String {
        var strContent = content
        if (TextUtils.isEmpty(strContent)) {
            strContent = ""
            return strContent
        }
        if (strContent.length > limit) {
            // Keeps limit - 1 characters and adds "...", so limit 5 turns "abcdefg" into
            // "abcd...".
            strContent = strContent.substring(0, limit - 1)
            strContent += "..."
            return strContent
        } else {
            return strContent
        }
    }

}
