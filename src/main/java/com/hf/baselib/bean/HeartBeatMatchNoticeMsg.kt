package com.hf.baselib.bean

import androidx.annotation.Keep
import com.hf.sdk.func.communication.message.ComMsg

/**
 * 配对成功的通知消息
 */
@Keep
data class HeartBeatMatchNoticeMsg(
        var joinTime: String? = "",
        var matchId: String? = "",
        var uid: String? = "",
        var alias: String? = "",
        var picuser: String? = "",
        var rid: String? = "",
        var msg: String? = "",
        var ttl: String? = ""
) : ComMsg()
