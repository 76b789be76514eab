/*
 * Plain integer codes for player states, from 0 (init) to 4 (error).
 */
package com.fv.live.room.util

/**
 * 播放器状态
 */
class RoomPlayerState {
    companion object {
        // 初始
        const val STATE_INIT = 0
        // 播放结束
        const val STATE_PLAY_END = 1
        // 加载中
        const val STATE_PLAY_LOADING = 2
        // 播放中
        const val STATE_PLAYING = 3
        // 播放错误
        const val STATE_PLAY_ERROR = 4
    }
}
