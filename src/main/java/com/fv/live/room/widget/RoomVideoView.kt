/*
 * Plays a single video stream inside a fixed-height container that is inflated into this
 * FrameLayout. `playVideo` gets a player from `HFPlayerFlyweightFactory` using this view's random
 * holder id, attaches it to the container, registers `playerListener` and starts playback. An
 * error, a recording error or completion makes the listener call `releasePlayer`, which reverses
 * those steps and clears the player reference.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fv.live.room.R
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.DensityTools
import java.util.UUID
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerFlyweightFactory
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerHolder
import tv.danmaku.ijk.media.example.mediaplay.IHFPlayer
import tv.danmaku.ijk.media.example.widget.media.IjKPlayerStatusListener
import tv.danmaku.ijk.media.player.IMediaPlayer

class RoomVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), HFPlayerHolder {
    private var rootView: View? = null
    private var videoContainer: ViewGroup? = null
    /**
     * A new random id is made for each view instance and returned by `getPlayerHolderId`; the
     * factory receives it together with this holder.
     */
    private val playerHolderId = UUID.randomUUID().toString()
    private var player: IHFPlayer? = null

    override fun getPlayerHolderId(): String {
        return playerHolderId
    }

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_room_video_view, this)
        // `videoContainer` must be found here, because `playVideo` and `releasePlayer` dereference
        // it with `!!`.
        videoContainer = rootView?.findViewById<ViewGroup>(R.id.fl_video_view)
        videoContainer?.apply {
            // The container keeps the layout params from the XML layout, but its size is
            // overridden to full width and 300dp high.
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = DensityTools.dp2px(context, 300F).toInt()
            }
        }
    }

    /**
     * Properties are initialized in textual order, so `playerListener` is only set after the
     * `init` block has run. This method must therefore not be called during construction.
     */
    fun playVideo(playUrl: String) {
        player =
            HFPlayerFlyweightFactory.createV6Player(playerHolderId, this)
        player?.setMute(false)
        player?.attachVideoView(videoContainer!!)
        player?.addIjKPlayerStatusListener(playerListener)
        player?.play(playUrl)
    }

    /**
     * Only the error, recording-error and completion callbacks release the player; `onPlaying` and
     * size changes only log.
     */
    private val playerListener = object : IjKPlayerStatusListener {
        override fun onPlaying() {
            HFLog.e("myPlayer", "---onPlaying----")
        }

        override fun onError(
            mediaPlayer: IMediaPlayer,
            arg1: Int,
            arg2: Int,
        ) {
            HFLog.e("myPlayer", "---onError----$arg1---$arg2")
            releasePlayer()
        }

        override fun onRecError(error: Int) {
            HFLog.e("myPlayer", "---onRecError----")
            releasePlayer()
        }

        override fun onPlayComplete() {
            HFLog.e("myPlayer", "---onPlayComplete----")
            releasePlayer()
        }

        override fun onVideoSizeChange(width: Int, height: Int) {
            HFLog.e("myPlayer", "---onVideoSizeChange----$width -----$height")
        }

    }


    /**
     * Does nothing when no player is held, so calling it more than once is harmless. The listener
     * is removed and the view detached before `release`, and the field is then nulled.
     */
    fun releasePlayer() {
        player?.let {
            it.removeStatusListener(playerListener)
            it.detachVideoView(videoContainer!!)
            player?.release()
            player = null
        }
    }
}
