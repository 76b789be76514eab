/*
 * Room permission fields; voice_template and voice_wheat_mode lack defaults, so every constructor
 * call must supply them.
 */
package com.hf.baselib.bean

data class Operation(
    var fb: String = "",    //是否允许房间公麦发言  0代表允许，1代表没有文本权限
    var pubchat: Int = 0,   //是否允许上公麦，0代表允许，1代表没有权限
    var voice_note: VoiceNote? = null,
    var voice_template: String?,   //公麦模式权限
    var voice_wheat_mode: String?, //公麦龙头排序权限
    var voicePassword: String? =null
)
