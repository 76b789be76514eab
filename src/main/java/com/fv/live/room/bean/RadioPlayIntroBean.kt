/*
 * Holds one optional VoiceNote as intro content, kept by @Keep.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.VoiceNote

@Keep
data class RadioPlayIntroBean(
    val content: VoiceNote?
)
