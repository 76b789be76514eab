/*
 * A callback that fires when the first video of a target user arrives.
 */
package com.fv.live.connectseat.callback

/**
 * 视频用的回调
 *
 */
interface MVideoCallBack {
    fun onReceiveFirstVideo(targetUid: String?)
}
