/*
 * Holds one payment option's fields as nullable strings that default to empty; it is kept from
 * shrinking and serializable with a fixed version id.
 */
package com.fv.live.recharge.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PayTypeItem(
    var typeid: String? = "",
    var name: String? = "",
    var cname: String? = "",
    var remark: String? = "",
    var icon: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -2127119775254833020L
    }
}
