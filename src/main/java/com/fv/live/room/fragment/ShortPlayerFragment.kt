/*
 * Hosts one HFPlayer inside videoLayout and exposes it through the IPlayer and HFPlayerHolder
 * interfaces, so a parent page can play, pause, mute and release it. initView creates the player
 * with the stored mute and teenager settings, starts any address already handed to play(), and
 * wires up the tap toggle and the comment-dialog resize. play() records the address and calls
 * playPendingVideo(), which issues the load only while urlLoaded is false and then publishes state
 * 2. The status listener then publishes 3, 1 or 4 to viewModel.curPlayerState. The static
 * sActiveFragment is set in onResume and cleared in onPause, so only the visible instance reacts
 * to comment events.
 */
package com.fv.live.room.fragment

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.FragmentVideoLayerBinding
import com.fv.live.room.util.IPlayer
import com.fv.live.room.viewmodel.ShortPlayerViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.event.ShowHomeCommentEvent
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import java.util.UUID
import tv.danmaku.ijk.media.example.mediaplay.HFPlayer
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerFlyweightFactory
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerHolder
import tv.danmaku.ijk.media.example.mediaplay.IHFPlayer
import tv.danmaku.ijk.media.example.widget.media.IjKPlayerStatusListener
import tv.danmaku.ijk.media.player.IMediaPlayer

class ShortPlayerFragment:BaseVBVMFragment<FragmentVideoLayerBinding,ShortPlayerViewModel>(),IPlayer,HFPlayerHolder {

    private var player: IHFPlayer?=null

    /**
     * Kept so that the player created in initView starts with the last value given to setMute().
     */
    private var mute = false

    /**
     * Read only in initView, so setTeenagerMode(Boolean) changes the layout only when it is called
     * before the view is built.
     */
    private var teenagerMode = false

    private val tag = "ShortPlayerFragment"

    override fun getTAG(): String =
        tag

    /**
     * Returns an empty string whenever no player exists, that is before initView or after
     * onDestroyView.
     */
    override fun getVideoPath(): String = player?.getVideoPath() ?:""

    override fun getShortcut(): Bitmap? = super<IPlayer>.getShortcut()

    fun setTeenagerMode(teenagerMode: Boolean) {
        this.teenagerMode = teenagerMode
    }

    /**
     * 青少年模式，需要把视频整个展示出来
     */
    fun setTeenagerMode(){
        teenagerMode = true

        // Unlike the setter above, this applies the aspect ratio to an existing player at once;
        // the layout changes made in initView are not repeated here.
        player?.setCurrentAspectRatio(0)

    }

    fun isTeenagerMode() = teenagerMode

    override fun initData() {
    }

    override fun initView() {
        player = HFPlayer(false,mute=mute)
        player?.setAutoLoop(true)

        // The layout becomes full width with height from content, and is centred vertically only
        // when the params are RelativeLayout params; for any other parent the centring rule is
        // skipped.
        if (teenagerMode){
            player?.setCurrentAspectRatio(0)
            binding.videoLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.videoLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val layoutParams = binding.videoLayout.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams){
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                binding.videoLayout.layoutParams = layoutParams
            }
        }

        // Passes this fragment's own holder id to the factory cleanup before any playback is
        // started here.
        HFPlayerFlyweightFactory.cleanV6PlayerExceptOneself(playerHolderId)

        // Starts an address that play() stored before the player existed, because
        // playPendingVideo() returns early while player is null.
        if (!TextUtils.isEmpty(videoUrl)){
            player?.playVideo(videoUrl!!)
        }
        player?.addIjKPlayerStatusListener(playerStatusListener)
        player?.attachVideoView(binding.videoLayout)

        // A tap toggles playback: pausing shows the videoPause overlay, and start() hides it
        // again.
        binding.videoLayout.setOnClickListener {
            Tracker.onClick(it)
            if(isPlaying()){
                pause()
                binding.videoPause.visibility = View.VISIBLE
            } else {
                start()
            }
        }
        onLayoutReady()

        // 监听首页评论打开事件，评论弹框打开时缩小视频区域
        HFBus.getInstance().register(TAG,ShowHomeCommentEvent::class.java,this){
            // 仅当前显示的fragment响应该事件
            if(sActiveFragment !== this){
                return@register
            }

            HFLog.d(TAG,"ShowHomeCommentEvent---${it.isShow}")

            if (it.isShow){
                // 固定显示区域大小
                val layoutParams = binding.videoLayout.layoutParams
                layoutParams.height = DensityUtil.dip2px(320f)
                layoutParams.width = DensityUtil.dip2px(150f)
                binding.videoLayout.layoutParams = layoutParams
                // Centres the shrunk view horizontally using integer division. For example, with a
                // 1080 px root and 150 dp at 3x density (450 px), translationX is (1080 - 450) / 2
                // = 315.
                binding.videoLayout.translationX = ((binding.root.width - layoutParams.width)/2).toFloat()
                binding.videoLayout.translationY = 0f
            } else {
                // Restores the full-size layout and clears both translations set by the branch
                // above.
                val layoutParams = binding.videoLayout.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.videoLayout.layoutParams = layoutParams
                binding.videoLayout.translationX = 0f
                binding.videoLayout.translationY = 0f
            }
        }
    }

    /**
     * 视频状态监听
     */
    private val playerStatusListener = object : IjKPlayerStatusListener {
        // Both error callbacks publish the same state code 4.
        override fun onError(mediaPlayer: IMediaPlayer?, what: Int, extra: Int) {
            viewModel.curPlayerState.value = 4
        }

        override fun onRecError(error: Int) {
            viewModel.curPlayerState.value = 4
        }

        /**
         * 播放完成
         */
        override fun onPlayComplete() {
            viewModel.curPlayerState.value = 1
        }

        /**
         * 播放中
         */
        override fun onPlaying() {
            viewModel.curPlayerState.value = 3
            pendingRestart = false
        }

        /**
         * 视频尺寸变化
         */
        override fun onVideoSizeChange(width: Int, height: Int) {
        }

    }

    /**
     * A random id is made per instance, so each fragment has its own factory entry and its own
     * getHFPlayerKey() value.
     */
    private val playerHolderId: String = UUID.randomUUID().toString()

    override fun getPlayerHolderId(): String = playerHolderId

    override fun getHFPlayerKey(): String = "key-${playerHolderId}"

    override fun getMuteStatus(): Boolean {
        HFLog.d(TAG,"getMuteStatus")
        return player?.getMuteStatus() ?: false
    }

    override fun requireParentViewModel(): Boolean = true

    override fun isPlaying(): Boolean {
        return player?.isPlaying() ?:false
    }

    companion object{
        /**
         * Shared by every instance; with several pages alive, it holds the one most recently
         * resumed.
         */
        private var sActiveFragment: ShortPlayerFragment? = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        HFLog.d(TAG,"ShortPlayerFragment---onDestroyView")

        player?.removeStatusListener(playerStatusListener)

        // Nulling the field turns every later player?. call into a no-op; a new player is only
        // created by the next initView.
        player?.release()
        player = null
    }

    // 记录当前展示的fragment，仅当记录的是自身时才清空
    override fun onPause() {
        super.onPause()
        if (sActiveFragment === this){
            sActiveFragment = null
        }

    }

    override fun onResume() {
        super.onResume()
        sActiveFragment = this
    }

    override fun play(url: String) {
        if (TextUtils.isEmpty(url)){
            return
        }

        // A new address clears urlLoaded so that it gets loaded; repeating the same address keeps
        // the flag, and playPendingVideo() then returns without reloading.
        if (url != videoUrl) {
            urlLoaded = false
        }
        videoUrl = url
        pendingRestart = false
        // Clearing deferredPlay lets this call retry a load that was put off while the fragment
        // was detached.
        deferredPlay = false
        playPendingVideo()
    }

    override fun start() {
        HFLog.e(TAG,"playStart")
        player?.start()
        binding.videoPause.visibility = View.GONE

    }

    override fun pause() {
        HFLog.e(TAG,"playPause")
        player?.pause()
    }

    override fun resume() {
        HFLog.e(TAG,"playResume")
        player?.resume()
    }

    override fun setPlayerParameter(curStream: String?) {

    }

    /**
     * Stops and releases the player and removes this holder's entry from the factory; unlike
     * onDestroyView, the player field is left set.
     */
    override fun release(isForce: Boolean) {
        player?.stop()
        player?.release()
        HFLog.d(TAG,"----ShortPlayerFragment---release")
        HFPlayerFlyweightFactory.cleanV6Player(playerHolderId)
    }

    override fun setMute(mute: Boolean) {
        HFLog.d(TAG,"setMute---$mute")
        this.mute = mute
        player?.setMute(mute)
    }

    override fun stop() {
        HFLog.e(TAG,"playStop")
        player?.stop()
    }

    fun onLayoutReady() {
    }

    // 已分离时延后播放，否则同一地址只加载一次
    fun playPendingVideo() {
        // Fragment.isDetached is true after the fragment has been detached from its UI; the
        // address stays in videoUrl for the next play().
        if (isDetached) {
            deferredPlay = true
            return
        }
        // Once urlLoaded is set, later calls return here, so playVideo is issued here at most
        // once per address.
        if (deferredPlay || urlLoaded) {
            return
        }
        val currentPlayer = player
        if (currentPlayer == null || TextUtils.isEmpty(videoUrl)) {
            return
        }

        urlLoaded = true
        currentPlayer.playVideo(videoUrl!!)
        // State 2 marks that a load was issued; the listener later replaces it with 3 when
        // playback begins, or with 4 on error.
        viewModel.curPlayerState.value = 2
    }

    private var videoUrl: String? = null
    private var pendingRestart = false
    /**
     * True once playVideo was issued for videoUrl here; it is cleared only when play() receives a
     * different address.
     */
    private var urlLoaded = false
    /**
     * Set while detached, and it blocks playPendingVideo() until play() clears it.
     */
    private var deferredPlay = false
}
