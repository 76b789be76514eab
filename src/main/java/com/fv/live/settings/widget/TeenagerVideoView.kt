/*
 * A FrameLayout that plays one stream through an IHFPlayer obtained from HFPlayerFlyweightFactory,
 * keyed by a random id for each view. playVideo creates the player, attaches it to flVideoView,
 * registers statusListener and starts the URL. The start, resume, pause and mute calls go to that
 * player and do nothing while it is null. Errors and completion call releasePlayer, which
 * detaches, releases and clears the player, so another playVideo call is needed to play again.
 * destroyView only detaches the view and unregisters the listener.
 */
package com.fv.live.settings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fv.live.settings.databinding.LayoutTeenagerVideoViewBinding
import com.hf.baselibcore.hflog.HFLog

import java.util.UUID

import tv.danmaku.ijk.media.example.mediaplay.HFPlayerFlyweightFactory
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerHolder
import tv.danmaku.ijk.media.example.mediaplay.IHFPlayer
import tv.danmaku.ijk.media.example.widget.media.IjKPlayerStatusListener
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Teenager Mode 播放 View
 */
class TeenagerVideoView : FrameLayout, HFPlayerHolder {

    /**
     * Passing this as the parent attaches the inflated layout to the view during construction.
     */
    var binding: LayoutTeenagerVideoViewBinding = LayoutTeenagerVideoViewBinding.inflate(LayoutInflater.from(context), this)

    private var player: IHFPlayer? = null
    val TAG: String = TeenagerVideoView::class.java.simpleName

    override fun getPlayerHolderId(): String {
        return playerId
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying() ?: false
    }

    /**
     * This id is generated once per instance, passed to the factory in playVideo and returned by
     * getPlayerHolderId.
     */
    private var playerId: String = UUID.randomUUID().toString()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun start() {
        player?.start()
    }

    fun resumeVideo() {
        player?.resume()
    }

    fun pauseVideo() {
        player?.pause()
    }

    fun toggleMute() {
        // With no player, the mute status counts as false, and the setMute call is skipped.
        val isMute = player?.getMuteStatus() ?: false
        player?.setMute(!isMute)
    }

    fun playVideo(playUrl: String) {
        // If the factory returns null, player becomes null and the three calls below are skipped.
        player = HFPlayerFlyweightFactory.createV6Player(playerId, this)?.also {
            it.setMute(false)
        }

        player?.attachVideoView(binding.flVideoView)
        player?.addIjKPlayerStatusListener(statusListener)
        player?.play(playUrl)
    }

    fun releasePlayer() {
        // The block runs only while a player exists, so calls after the first release are no-ops.
        player?.let {
            it.removeStatusListener(statusListener)
            it.detachVideoView(binding.flVideoView)
            it.release()
            player = null
        }
    }

    /**
     * 页面销毁
     */
    fun destroyView() {
        player?.let {
            it.detachVideoView(binding.flVideoView)
        }
        player?.removeStatusListener(statusListener)
    }



    private val statusListener = object : IjKPlayerStatusListener {
        override fun onError(mediaPlayer: IMediaPlayer, arg1: Int, arg2: Int) {
            HFLog.e(TAG, "---onError----$arg1---$arg2")
            // Releasing on error sets player to null, so isPlaying then returns false.
            releasePlayer()
        }

        override fun onVideoSizeChange(w: Int, h: Int) {
            HFLog.e(TAG, "---onVideoSizeChange----$w -----$h")
        }

        override fun onPlaying() {
            HFLog.e(TAG, "---onPlaying----")
        }

        override fun onPlayComplete() {
            HFLog.e(TAG, "---onPlayComplete----")
            releasePlayer()
        }

        override fun onRecError(error: Int) {
            HFLog.e(TAG, "---onRecError----")
            releasePlayer()
        }

    }


}
