/*
 * Data holder of three nullable strings, each defaulting to empty.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class GoldExchangeVcodeBean(
    var limit: String? = "",
    var maxlimit: String? = "",
    var phone: String? = ""
)
