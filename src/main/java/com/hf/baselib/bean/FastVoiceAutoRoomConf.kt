/*
 * Immutable, serializable configuration carrying two nullable integers, ttl and num.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class FastVoiceAutoRoomConf(val ttl: Int?,val num: Int?) : Serializable {
    companion object {
        private const val serialVersionUID = -7388814017496184689L
    }
}
