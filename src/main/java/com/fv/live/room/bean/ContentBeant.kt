/*
 * Wraps one nullable string, voice_wheat_mode, in an immutable data class.
 */
package com.fv.live.room.bean

data class ContentBeant(
        val voice_wheat_mode: String?
)
