/*
 * Pairs an address string with a port number, both nullable, defaulting to empty and zero.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddressBean(
    var address: String? = "",
    var port: Int? = 0,
) : Serializable {
    companion object {
        private const val serialVersionUID = -5594216027710595385L
    }
}
