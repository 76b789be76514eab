package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongMbtiEntry
import com.fv.live.shudong.bean.ShuDongMbtiResult

/** MBTI 页面主内容态 */
sealed interface ShuDongMbtiContent {

    /** 题目分支：展示题目 */
    data class Questions(
        val entry: ShuDongMbtiEntry
    ) : ShuDongMbtiContent

    /** 结果分支：展示结果 */
    data class Result(
        val result: ShuDongMbtiResult
    ) : ShuDongMbtiContent
}
