/*
 * Splits the raw string on ';' and keeps the braced value of each part whose key it knows. Parts
 * with other keys are ignored, and a key that never appears leaves its property null. A null or
 * empty input leaves all three null.
 */
package com.fv.live.recharge.bean

import android.text.TextUtils

/**
 * 支付宝支付结果：解析 PayTask.pay 返回的 "resultStatus={9000};result={...};memo={...}"
 *
 * resultStatus 9000 成功，6001 取消，5000 重复请求，其它为失败；result 需要以服务端查单为准
 */
class PayResult(rawResult: String?) {
    var resultStatus: String? = null
        private set
    var result: String? = null
        private set
    var memo: String? = null
        private set

    init {
        if (!TextUtils.isEmpty(rawResult)) {
            for (resultParam in rawResult!!.split(";")) {
                when {
                    // resultStatus is tested before result because both start with "result";
                    // swapped, the status part would be read as result and give an empty value.
                    resultParam.startsWith("resultStatus") -> resultStatus = getValue(resultParam, "resultStatus")
                    resultParam.startsWith("result") -> result = getValue(resultParam, "result")
                    resultParam.startsWith("memo") -> memo = getValue(resultParam, "memo")
                }
            }
        }
    }

    /**
     * Example: "resultStatus={9000}" has its prefix at 0 and its last '}' at 18, so the substring
     * from 14 to 18 is "9000".
     */
    private fun getValue(content: String, key: String): String {
        val prefix = "$key={"
        val start = content.indexOf(prefix)
        val end = content.lastIndexOf("}")
        // A part without the "key={" prefix, or with no closing brace after it, yields "" rather
        // than null.
        if (start < 0 || end < start + prefix.length) {
            return ""
        }
        return content.substring(start + prefix.length, end)
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
