/*
 * Checks a phone number against a regex the caller gives. A null or empty pattern, or empty
 * mobiles, gives false; otherwise the whole string must match, so "123" fails against "\\d{11}".
 */
package com.hf.baselib.utils

import android.text.TextUtils

class MobilePhoneUtils {
    companion object {
        /**
         * 验证手机号是否符合给定正则表达式格式
         * @return 判断结果
         */
        @Throws(Exception::class)
        fun isPhoneNumber(mobiles: String, pattern: String?): Boolean {
            var pattern = pattern
            if (pattern != null && pattern.length != 0) {
                if (TextUtils.isEmpty(pattern)) {
                    pattern = "^\\d{11}$"
                }
                return if (TextUtils.isEmpty(mobiles)) false else Regex(pattern).matches(mobiles)
            }
            return false
        }
    }
}
