/*
 * Holds the fields returned for starting a payment after an order is created. Every field is
 * nullable and defaults to an empty string when built in Kotlin.
 */
package com.fv.live.recharge.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CreateOrderParams(
        var paystr: String? = "",
        var appid: String? = "",
        var noncestr: String? = "",
        @SerializedName("package")
        var packageName: String? = "",
        var partnerid: String? = "",
        var prepayid: String? = "",
        var timestamp: String? = "",
        var paysign: String? = ""
) : Serializable {
        companion object {
                /**
                 * A fixed serialVersionUID keeps the serialized form stable when the class
                 * changes.
                 */
                private const val serialVersionUID = -6990324265434806929L
        }
}
