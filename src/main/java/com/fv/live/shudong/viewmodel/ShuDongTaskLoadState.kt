/*
 * Five stages that loading the task list can be in, from IDLE through LOADING to EMPTY, CONTENT or
 * ERROR.
 */
package com.fv.live.shudong.viewmodel

/**
 * 等级任务列表的加载状态。
 */
enum class ShuDongTaskLoadState {
    IDLE,
    LOADING,
    EMPTY,
    CONTENT,
    ERROR
}
