package com.fv.live.shudong.viewmodel

/** 运势 Tab 单次事件 */
internal sealed interface ShuDongLuckEvent {
    /** 切换星座失败；[message] 为接口错误信息，可能为空串 */
    data class SwitchFailed(
        val message: String = ""
    ) : ShuDongLuckEvent
}
