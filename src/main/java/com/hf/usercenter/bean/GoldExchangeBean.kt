/*
 * Carries exchange entries, a description, a tax flag and tax text; as a plain class, instances
 * compare by identity.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
class GoldExchangeBean(
    var list: MutableList<GoldExchangeList>? = null,
    var desc: String? = "",
    var isTaxUser: Boolean = false,
    var taxDesc: String? = ""
)
