package com.hf.baselib.bean

/**
 * @param rid 房间号
 */
data class VoiceHostRow(var uid: String?, var rid: String?)
