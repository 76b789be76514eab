package com.fv.live.shudong.viewmodel

/**
 * 当前进行中的 AI 生成：灵感生成或润色，同一时间只有一个。
 */
enum class ShuDongAiGenerationState {
    IDLE,
    INSPIRATION,
    POLISH
}
