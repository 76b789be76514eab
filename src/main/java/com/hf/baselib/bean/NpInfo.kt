/*
 * Serializable pair of nullable id and resType strings, both defaulting to empty.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NpInfo(
    var id: String? = "",
    var resType: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 6023307683175867169L
    }
}
