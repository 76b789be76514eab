/*
 * Serializable mode with sound and video delays; every field has a default, allowing no-argument
 * construction.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class VoiceRoomWatchMode(
    var mode: String? = "",
    var sound_delay: Int? = 0,
    var video_delay: Int? = 0,
) : Serializable {
    companion object {
        /**
         * Fixed UID for serialization.
         */
        private const val serialVersionUID: Long = 1L
    }
}
