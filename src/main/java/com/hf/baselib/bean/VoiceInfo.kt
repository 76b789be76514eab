package com.hf.baselib.bean

/**
 * 语音直播信息对象
 * @param wheatNum => Int  0=8号麦，1=12号麦
 */
data class VoiceInfo(var wheatNum: Int)
