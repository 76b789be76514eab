package com.hf.baselib.bean

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 跨房PK
 */
@Keep
data class VoiceSpanRoomGiftPk(
     var state: String? = ""
) : Serializable
