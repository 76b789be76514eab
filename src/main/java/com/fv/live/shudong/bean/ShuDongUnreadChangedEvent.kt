package com.fv.live.shudong.bean

import com.hf.sdk.func.communication.message.ComMsg

/**
 * 树洞互动未读状态变化，经 HFBus 通知底部导航的角标。
 */
data class ShuDongUnreadChangedEvent(
    val hasUnread: Boolean
) : ComMsg()
