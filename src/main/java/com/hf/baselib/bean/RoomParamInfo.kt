/*
 * Wraps one optional string; @Keep preserves it under code shrinking.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RoomParamInfo(var fb: String? = "") : Serializable {
    companion object {
        private const val serialVersionUID = 7347667231008265934L
    }
}
