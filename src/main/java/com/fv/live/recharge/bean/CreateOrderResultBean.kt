/*
 * Holds the order-creation response. msg is typed Any, so Gson can parse whatever JSON shape it
 * carries.
 */
package com.fv.live.recharge.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CreateOrderResultBean(
        var orderid: String? = "",
        var msg: Any? = null,
        var useNoPwdPay: String? = "",
        var useSignNoPwdPay: String? = "",
        var isEncrypt: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 6351806424944320802L
    }
}
