package com.hf.baselib.bean

import androidx.annotation.Keep
import com.hf.sdk.func.communication.message.ComMsg

/**
 * 已配对的身份信息
 */
@Keep
data class HeartBeatMatchResultMsg(
        var matchId: String? = "",
        var status: String? = "",
        var roomInfo: HeartBeatMatchRoomInfo? = null,
        var tUserInfo: HeartBeatMatchRoomInfo? = null
) : ComMsg()
