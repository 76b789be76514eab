/*
 * Groups result codes as compile-time string constants. Values such as "001" keep leading zeros,
 * so they only match as strings and would lose those zeros if parsed as numbers.
 */
package com.hf.baselib.net.exception

object HFHttpCode {

    /**
     * 成功
     */
    const val SUCCESS_001 = "001"

    /**
     * 签名验证错误
     */
    const val ERROR_203 = "203"

    /**
     * 没有找到数据
     */
    const val ERROR_104 = "104"

    /**
     * 登陆已过期或未登陆
     */
    const val ERROR_105 = "105"

    /**
     * 需要安全验证码
     */
    const val ERROR_505 = "505"

    /**
     * 没有权限/被拉黑
     */
    const val ERROR_402 = "402"

    /**
     * 错误
     */
    const val ERROR_106 = "106"


    /**
     * 其他错误
     */
    const val OTHER_ERROR = "-1001"
}
