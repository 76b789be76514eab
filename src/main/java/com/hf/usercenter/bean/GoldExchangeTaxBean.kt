/*
 * Holds eight tax and amount figures, all kept as nullable strings that default to an empty
 * string.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class GoldExchangeTaxBean(
    var taxWealth: String? = "",
    var wealth: String? = "",
    var coin: String? = "",
    var allTax: String? = "",
    var perTax: String? = "",
    var addTax: String? = "",
    var vaTax: String? = "",
    var unit: String? = ""
)
