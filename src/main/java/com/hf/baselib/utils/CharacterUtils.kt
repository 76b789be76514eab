/*
 * Lenient string helpers that parse numbers with zero as the fallback, strip or replace fixed
 * characters, add thousands separators, stack characters vertically and split by regex. The int,
 * long and float parsers and the comma formatter accept only what isNumber passes. The double
 * parser skips that check and catches parse errors instead.
 */
package com.hf.baselib.utils

import android.text.TextUtils
import com.hf.baselibcore.hflog.HFLog
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class CharacterUtils {
    companion object {

        /**
         * 字符串转换为double
         */
        fun convertToDoubleAll(pCharacter: String?): Double {
            if (TextUtils.isEmpty(pCharacter)) {
                return 0.0
            }
            var res = 0.0
            try {
                res = pCharacter?.toDouble() ?: 0.0
            } catch (e: Exception) {
                HFLog.wToFile(
                    "CharacterUtils", "-----" + e.message
                )
            }

            return res
        }

        fun convertToFloat(pCharacter: String): Float {
            return if (TextUtils.isEmpty(pCharacter) || !isNumber(pCharacter)) {
                0f
            } else pCharacter.toFloat()
        }

        fun convertToInt(pCharacter: String?): Int {
            // isNumber rejects signs and decimal points. Digit strings beyond Int range, like
            // "99999999999", still pass it, and toIntOrNull turns them into 0.
            return if (TextUtils.isEmpty(pCharacter) || !isNumber(pCharacter)) {
                0
            } else pCharacter!!.toIntOrNull() ?: 0
        }

        fun convertToLong(charc: String?): Long {
            return if (TextUtils.isEmpty(charc) || !isNumber(charc)) {
                0L
            } else charc!!.toLong()
        }

        @Throws(PatternSyntaxException::class)
        fun filterSpecialCharacterForPassword(str: String?): String? {
            // Removes every &, ', <, >, double quote and backslash, so "a<b>&c" becomes "abc"; a
            // null input returns null before any matching.
            val pattern = "[&'<>\"\\\\]"
            val p: Pattern = Pattern.compile(pattern)
            val mac: Matcher = p.matcher(str ?: return null)
            return mac.replaceAll("")
        }

        fun formatStringWithComma(str: String): String? {
            val nf: NumberFormat = DecimalFormat("###,###")
            // "1234567" becomes "1,234,567", while "12.5" or "-3" yields an empty string.
            return if (isNumber(str)) {
                nf.format(str.toLong())
            } else ""
        }

        /**
         * 获取内容的垂直文本
         *
         * @param content 内容
         * @return 垂直文本
         */
        fun getVerticalText(content: String?): String {
            var text = ""
            if (content == null || content.length == 0) {
                return text
            }
            val length = content.length
            // Every character, the last included, is followed by a newline, so "ab" becomes
            // "a\nb\n".
            for (i in 0 until length) {
                val tempStr = content[i].toString() + "\n"
                text += tempStr
            }
            return text
        }

        fun isNumber(charc: String?): Boolean {
            if (TextUtils.isEmpty(charc)) {
                return false
            }
            // Only whole runs of ASCII digits match. The empty-input check above is needed because
            // this pattern alone accepts an empty string.
            val pattern = "[0-9]*"
            val p: Pattern = Pattern.compile(pattern)
            val mac: Matcher = p.matcher(charc)
            return mac.matches()
        }

        /**
         * 移除特殊字符
         */
        fun removeSpecialCharacter(name: String): String {
            var name = name
            if (TextUtils.isEmpty(name)) {
                return name
            }
            // Each fixed sequence is replaced with a space or removed, and each replacement runs
            // on the result of the one before.
            name = name.replace("\u0787", " ").replace("سيط".toRegex(), " ")
                .replace("الله".toRegex(), " ").replace("المهر".toRegex(), " ")
                .replace("\u273f\ufeec".toRegex(), "").replace("\ufeec".toRegex(), "").replace("\u273f".toRegex(), "")
            return name
        }

        /**
         * 使用正则表达式解析
         * @param str 需要分割的字符串
         * @param regex 用作分割符的正则表达式
         * @return 分割后的数组
         */
        fun splitStringToList(str: String, regex: String): List<String> {
            val list = arrayListOf<String>()
            if (!TextUtils.isEmpty(str)) {
                try {
                    val result = str.split(regex.toRegex())
                    // Drops trailing empty pieces: "a,b,," split on "," gives [a, b, "", ""], the
                    // last non-empty index is 1, and so [a, b] remains. If every piece is empty
                    // the index is -1 and the empty list is returned.
                    val array = result.subList(0, result.indexOfLast {
                        it.isNotEmpty()
                    } + 1).toTypedArray()
                    if (array.isNotEmpty()) {
                        return array.asList()
                    }
                } catch (e: Exception) {
                    // An invalid regex throws inside toRegex and ends here, which yields the empty
                    // list.
                    e.printStackTrace()
                }
            }
            return list
        }
    }
}
