package com.fv.live.shudong.viewmodel

/** MBTI 页面单次事件 */
sealed interface ShuDongMbtiEvent {
    /** 提交失败（text 为接口错误信息，可能为空串） */
    data class SubmitFailed(
        val text: String = ""
    ) : ShuDongMbtiEvent

    /** 拉题/刷新失败（text 为错误文案，可能为空串） */
    data class LoadFailed(
        val text: String = ""
    ) : ShuDongMbtiEvent
}
