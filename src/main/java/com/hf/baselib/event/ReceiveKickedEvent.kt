package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * 被踢出房间的通知
 */
class ReceiveKickedEvent : BaseMsg()
