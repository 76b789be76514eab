package com.hf.baselib.event

import com.hf.sdk.func.communication.message.ComMsg

/**
 * im消息需要的消息类
 */

class IMSocketMessageEvent constructor(val typeID: Int, val content: String) : ComMsg()
