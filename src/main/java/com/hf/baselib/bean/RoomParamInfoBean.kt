/*
 * Wraps one optional mood string; @Keep preserves it under code shrinking.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RoomParamInfoBean(var userMood: String? = "") : Serializable {
    companion object {
        private const val serialVersionUID = -4168876405161787902L
    }
}
