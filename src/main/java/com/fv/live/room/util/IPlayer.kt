/*
 * Defines the playback controls a player must provide; only release and getShortcut have defaults,
 * a non-forced release and a null bitmap.
 */
package com.fv.live.room.util

import android.graphics.Bitmap

interface IPlayer {
    fun getVideoPath(): String?

    fun play(url: String)

    fun start()

    fun pause()

    fun resume()

    fun stop()

    fun release(isForce: Boolean = false) //释放播放器实例

    fun setMute(mute: Boolean)

    fun isPlaying(): Boolean

    fun getShortcut(): Bitmap? = null

    fun getHFPlayerKey(): String?

    fun getMuteStatus(): Boolean

    fun setPlayerParameter(curStream: String?)
}
