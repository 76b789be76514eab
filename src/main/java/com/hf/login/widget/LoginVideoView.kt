/*
 * Plays a muted, looping video inside the binding's flVideoView container and manages the player's
 * lifetime. playVideo gets a player from HFPlayerFlyweightFactory under this view's playerId,
 * configures it and registers statusListener. The pause, resume, start and mute methods do nothing
 * while the player is null. releasePlayer, also triggered by error callbacks, tears that setup
 * down.
 */
package com.hf.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.hf.baselibcore.hflog.HFLog
import com.hf.usercenter.databinding.LayoutLoginVideoViewBinding
import java.util.UUID
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerFlyweightFactory
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerHolder
import tv.danmaku.ijk.media.example.mediaplay.IHFPlayer
import tv.danmaku.ijk.media.example.widget.media.IjKPlayerStatusListener
import tv.danmaku.ijk.media.player.IMediaPlayer

class LoginVideoView : FrameLayout, HFPlayerHolder {

    val TAG = "LoginVideoView"
    /**
     * Random id fixed for this view instance, passed to the factory and returned as the holder id.
     */
    private var playerId = UUID.randomUUID().toString()
    private var player: IHFPlayer? = null

    var binding = LayoutLoginVideoViewBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    override fun getPlayerHolderId(): String {
        return playerId
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying() ?: false
    }

    fun pauseVideo() {
        player?.pause()
    }

    fun playVideo(playUrl: String) {
        // Mute and looping are set before attaching and playing, so playback starts silent.
        player = HFPlayerFlyweightFactory.createV6Player(playerId, this)
        player?.setMute(true)
        player?.setAutoLoop(true)
        player?.attachVideoView(binding.flVideoView)
        player?.addIjKPlayerStatusListener(statusListener)
        player?.playVideo(playUrl)
    }

    fun releasePlayer() {
        // Unregisters and detaches before release, then nulls the field so isPlaying returns false
        // afterwards.
        player?.apply {
            HFLog.d(TAG, "---releasePlayer-----")
            removeStatusListener(statusListener)
            detachVideoView(binding.flVideoView)
            player?.release()
            player = null
        }
    }

    fun resumeVideo() {
        player?.apply {
            start()
        }
    }

    fun start() {
        player?.apply {
            start()
        }
    }

    fun toggleMute() {
        val muteStatus = player?.getMuteStatus() ?: false
        player?.apply {
            setMute(!muteStatus)
        }
    }

    /**
     * Unlike releasePlayer, the player object is kept and not released.
     */
    fun destroyView() {
        player?.apply {
            detachVideoView(binding.flVideoView)
        }
        player?.removeStatusListener(statusListener)
    }

    private val statusListener = object : IjKPlayerStatusListener {
        override fun onVideoSizeChange(width: Int, height: Int) {
            HFLog.e(TAG, "---onVideoSizeChange----" + width + " -----" + height)
        }

        // Any playback error releases the player, so showing video again needs another playVideo
        // call.
        override fun onError(mediaPlayer: IMediaPlayer, what: Int, extra: Int) {
            HFLog.e(TAG, "---onError----" + what + "---" + extra)
            releasePlayer()
        }

        override fun onPlayComplete() {
            HFLog.e(TAG, "---onPlayComplete----")
        }

        override fun onPlaying() {
            HFLog.e(TAG, "---onPlaying----")
        }

        override fun onRecError(error: Int) {
            HFLog.e(TAG, "---onRecError----")
            releasePlayer()
        }
    }


}
