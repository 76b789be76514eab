package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * 麦位选中背景事件：uid 为对应用户，isInfoCardDismiss 表示资料卡已关闭
 */
class RoomSeatBgSelectedEvent(
    val uid: String?,
    val isInfoCardDismiss: Boolean
) : BaseMsg()
