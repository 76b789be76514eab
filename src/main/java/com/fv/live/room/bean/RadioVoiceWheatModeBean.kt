/*
 * Message bean pairing a numeric typeID with a ContentBeant payload.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class RadioVoiceWheatModeBean(
    val typeID: Int?,
    val content: ContentBeant?
) : BaseMsg()
