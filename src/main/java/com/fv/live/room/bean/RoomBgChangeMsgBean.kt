/*
 * Message carrying a new room background, whose content may be null.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.VoiceBackgroundBean

data class RoomBgChangeMsgBean(
    val content: VoiceBackgroundBean? = null
) : BaseMsg()
