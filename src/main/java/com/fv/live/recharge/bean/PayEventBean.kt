/*
 * Holds one event's image and link pairs, one for PC and one for H5, plus its text and eid.
 */
package com.fv.live.recharge.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PayEventBean(
        var imgpc: String? = "",
        var urlpc: String? = "",
        var imgh5: String? = "",
        var urlh5: String? = "",
        var text: String? = "",
        var eid: String? = ""
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps the serialized form stable.
         */
        private const val serialVersionUID = -2932679097111146662L
    }
}
