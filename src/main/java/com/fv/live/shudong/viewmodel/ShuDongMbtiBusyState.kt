/*
 * Names which MBTI page operation is in progress, or none.
 */
package com.fv.live.shudong.viewmodel

/**
 * MBTI 页的忙碌状态：加载题目/结果或提交答案。
 */
enum class ShuDongMbtiBusyState {
    IDLE,
    LOADING,
    SUBMITTING
}
