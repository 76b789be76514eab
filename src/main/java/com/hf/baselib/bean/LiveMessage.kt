package com.hf.baselib.bean

/**
 * 直播警告消息，typeId 为收到时的消息类型
 */
class LiveMessage : BaseMsg()
