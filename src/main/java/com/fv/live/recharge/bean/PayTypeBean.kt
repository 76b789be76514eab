/*
 * Serializable pair of platform and rmb strings, both nullable and defaulting to empty, kept by
 * @Keep during shrinking.
 */
package com.fv.live.recharge.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PayTypeBean(var platform:String? = "",
                       var rmb:String? = "") :Serializable{

    companion object {
        private const val serialVersionUID: Long = 8993043906434202902
    }
}
