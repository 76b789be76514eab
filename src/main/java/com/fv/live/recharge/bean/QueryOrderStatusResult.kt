/*
 * Carries a single coin6 string from an order-status reply, serializable under a fixed version id.
 */
package com.fv.live.recharge.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QueryOrderStatusResult(
   var coin6: String? = ""
): Serializable {
    companion object {
        private const val serialVersionUID = 4413602293100966174L
    }
}
