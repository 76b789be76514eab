/*
 * Carries two balances as nullable strings; the fixed serialVersionUID lets serialized copies
 * still load after compatible class changes.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class BalancesBean(
    //钻石
    var coin6: String? = "",
    //交易币
    var wealth: String? = ""
) : Serializable {

    companion object {
        private const val serialVersionUID = 3770967151391378524
    }
}
