/*
 * Holds one exchange entry as two string values, both defaulting to empty strings.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
class GoldExchangeList(
    var w: String? = "",
    var c: String? = ""
)
