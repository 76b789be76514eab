package com.fv.live.room.util

import android.graphics.Bitmap

interface IPlayer {
    val videoPath: String?

    fun play(url: String)

    fun start()

    fun pause()

    fun resume()

    fun stop()

    fun release(isForce: Boolean = false) //释放播放器实例

    fun setMute(mute: Boolean)

    fun isPlaying(): Boolean

    val shortcut: Bitmap?
        get() = null

    val hFPlayerKey: String?

    val muteStatus: Boolean

    fun setPlayerParameter(curStream: String?)
}
