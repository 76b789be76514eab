package com.hf.baselib.bean

import androidx.annotation.Keep
import com.hf.sdk.func.communication.message.ComMsg

/**
 * 在匹配状态中的消息
 */
@Keep
data class HeartBeatMatchUpdateMsg(
        var phaseId: String? = "",
        var msg: String? = ""
) : ComMsg()
