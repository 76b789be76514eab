/*
 * Declares the player operations that HFPlayer implements and HFPlayerFlyweightFactory hands out:
 * view attachment, playback control, listener registration and release. In HFPlayer, play() opens
 * a source as type 1, which can restart automatically, while playVideo() opens type 0, which does
 * not.
 */
package tv.danmaku.ijk.media.example.mediaplay

import android.graphics.Bitmap
import android.view.ViewGroup
import tv.danmaku.ijk.media.example.widget.media.IjKPlayerStatusListener
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView

/**
 * IHFPlayer
 * 播放器抽象方法
 */
interface IHFPlayer {
    fun addIjKPlayerStatusListener(listener: IjKPlayerStatusListener)
    fun attachVideoView(parentView: ViewGroup)
    /**
     * HFPlayer adds the view only when index is non-null.
     */
    fun attachVideoViewIndex(parentView: ViewGroup, index: Int?)
    fun detachVideoView(parentView: ViewGroup)
    fun pause()
    fun play(url: String)
    fun playVideo(url: String)
    fun getShortcut(): Bitmap?
    fun release()
    fun removeStatusListener(listener: IjKPlayerStatusListener)
    fun resume()
    fun setAutoLoop(loop: Boolean)
    fun setCurrentAspectRatio(aspectRadio: Int)
    fun setMute(mute: Boolean)
    fun start()
    /**
     * Returns whether or not the MediaPlayer is playing.
     *
     * @return True if currently playing, false otherwise
     */
    fun isPlaying(): Boolean
    fun getVideoPath():String?
    fun isReleased(): Boolean
    fun stop()
    fun getVideoView():IjkVideoView
    fun getMuteStatus():Boolean
}
