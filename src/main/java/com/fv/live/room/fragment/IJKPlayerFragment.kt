/*
 * Hosts a shared media player in a fragment and exposes it through the IPlayer controls.
 * onCreateView gets the player from HFPlayerFlyweightFactory under playerKey, plays any url stored
 * earlier, registers the status listener and attaches the video to a new FrameLayout.
 * onDestroyView detaches the view and removes the listener. The listener counts consecutive
 * errors. On the fifth it posts a PlayExceptionEvent and reports STATE_PLAY_ERROR to the
 * activity-scoped RoomVideoLayerViewModel. onPlaying or a new play call resets the count.
 */
package com.fv.live.room.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.fv.live.room.event.PlayExceptionEvent
import com.fv.live.room.util.IPlayer
import com.fv.live.room.util.RoomPlayerState
import com.fv.live.room.viewmodel.RoomVideoLayerViewModel
import com.hf.baselib.baseUI.BaseVisibilityFragment
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import java.util.UUID
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerFlyweightFactory
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerHolder
import tv.danmaku.ijk.media.example.mediaplay.IHFPlayer
import tv.danmaku.ijk.media.example.widget.media.IjKPlayerStatusListener
import tv.danmaku.ijk.media.player.IMediaPlayer

class IJKPlayerFragment @JvmOverloads constructor(val isAudio: Boolean = false) : BaseVisibilityFragment(), IPlayer, HFPlayerHolder {
    private var player: IHFPlayer? = null
    private var playerContainer: FrameLayout? = null
    private var url: String? = null
    /**
     * Set by release and never cleared; onCreateView checks it so that a released fragment builds
     * no new player.
     */
    private var released = false
    /**
     * Consecutive errors since the last onPlaying or play call; stops counting at 5.
     */
    private var errorCount = 0
    private var playStarted = false
    private var errorStateReported = false
    private var videoLayerViewModel: RoomVideoLayerViewModel? = null
    /**
     * Random for each fragment instance, so each one registers with the factory under its own id
     * and key.
     */
    private val holderId = UUID.randomUUID().toString()
    var playerKey = "key-${holderId}"

    private val logTag = "IJKPlayerFragment_" + this.hashCode()
    private val statusListener = object : IjKPlayerStatusListener {
        override fun onError(mp: IMediaPlayer?, what: Int, extra: Int) {
            // the exception event is posted once, when the fifth consecutive error arrives
            if(errorCount < 5){

                if(++errorCount == 5) {
                    HFBus.getInstance().postEvent(PlayExceptionEvent(what, extra))

                }
            }
            HFLog.dToFile(logTag,"--IJKPlayerFragment---IjKPlayerStatusListener--onError----$what====$extra")
            // errorStateReported keeps later errors in the same run from posting the error state
            // again.
            if(!errorStateReported && errorCount > 4){
                videoLayerViewModel?.curPlayerState?.postValue(RoomPlayerState.STATE_PLAY_ERROR)
                errorStateReported = true
            }
        }

        override fun onPlayComplete() {

        }

        override fun onPlaying() {
            HFLog.dToFile(logTag,"--IJKPlayerFragment---IjKPlayerStatusListener--onPlaying, isAudio:$isAudio")
            errorCount = 0
            videoLayerViewModel?.curPlayerState?.value = RoomPlayerState.STATE_PLAYING
            // Clearing these flags lets a later run of failures report the error again.
            playStarted = false
            errorStateReported = false
        }

        override fun onRecError(err: Int) {

        }

        override fun onVideoSizeChange(w: Int, h: Int) {

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoLayerViewModel = ViewModelProvider(requireActivity()).get(RoomVideoLayerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A null container throws here, because its context is needed to build the host layout.
        playerContainer = FrameLayout(container?.context!!)
        HFLog.d(logTag, "onCreateView hasRelease:$released")
        if (!released) {
            player = HFPlayerFlyweightFactory.createV6Player(getHFPlayerKey(), this, isAudio)
            player?.setMute(false)
            HFPlayerFlyweightFactory.cleanV6PlayerExceptOneself(holderId)
            // A play call made before the view existed only stored the url, so the stream starts
            // now.
            if (!TextUtils.isEmpty(url)) {
                player?.play(url!!)
            }
            player?.addIjKPlayerStatusListener(statusListener)
            player?.attachVideoView(playerContainer!!)
        }
        return playerContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onStop() {
        super.onStop()
        HFLog.d(logTag, "IjkPlayerFragment---onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        HFLog.d(logTag, "IjkPlayerFragment---onDestroyView")
        // Stopping and releasing the player happen only in release with isForce set.
        playerContainer?.let {
            player?.detachVideoView(it)
        }
        player?.removeStatusListener(statusListener)
    }

    override fun pause() {
        player?.pause()
    }

    /**
     * The url is stored even while player is still null, so onCreateView can start it later. Error
     * tracking restarts for the new stream.
     */
    override fun play(url: String) {
        player?.play(url)
        this.url  = url
        errorCount = 0
        errorStateReported = false
    }

    override fun resume() {
        player?.resume()
    }

    override fun setPlayerParameter(curStream: String?) {
        videoLayerViewModel?.setPlayerParameter(curStream)
    }

    override fun setMute(mute: Boolean) {
        player?.setMute(mute)
    }

    override fun start() {
        player?.start()
    }



    override fun stop() {
        player?.stop()
    }

    /**
     * Without isForce the player is not stopped and cleanV6Player is only given this holderId. In
     * both cases released blocks a new player in later views.
     */
    override fun release( isForce:Boolean) {
        if (isForce){
            player?.stop()
            player?.release()
        }

        HFLog.d(logTag, "----IjkPlayerFragment---release")
        HFPlayerFlyweightFactory.cleanV6Player(getPlayerHolderId())
        released = true
    }

    override fun getShortcut(): Bitmap? {
        return player?.getShortcut()
    }

    override fun getMuteStatus(): Boolean {
        return player?.getMuteStatus() ?: false
    }

    override fun isPlaying(): Boolean {
        return player?.isPlaying() ?: false
    }

    override fun getVideoPath(): String? {
        return player?.getVideoPath()
    }

    override fun getHFPlayerKey(): String {
        return playerKey
    }

    override fun getPlayerHolderId(): String {
        return holderId
    }

}
