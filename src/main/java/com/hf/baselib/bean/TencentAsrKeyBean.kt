/*
 * Immutable, Serializable holder for three nullable credential strings, all null by default.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TencentAsrKeyBean( //腾讯语音key
    val appId: String? = null,
    val secretId: String? = null,
    val secretKey: String? = null
) : Serializable {
    companion object {
        /**
         * Pins the serialization id so stored instances stay readable while this value is
         * unchanged.
         */
        private const val serialVersionUID = -3765527653761568852L
    }
}
