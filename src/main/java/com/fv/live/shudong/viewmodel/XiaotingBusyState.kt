/*
 * Names the one operation the page is busy with; IDLE means none is running.
 */
package com.fv.live.shudong.viewmodel

/**
 * 小听页进行中的操作，同一时间只有一个。
 */
enum class XiaotingBusyState {
    IDLE,
    GENERATING,
    SAVING_BIRTHDAY,
    SAVING_DRAFT,
    PUBLISHING
}
