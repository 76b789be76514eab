/*
 * Plays full-screen game animations for a radio room through one HFAnimVideoPlayer that is created
 * when the view is constructed. Each of the three play methods hands the URL, loop count, this
 * view and a lifecycle owner to that same player. An empty URL is ignored. The listener is passed
 * straight on to the player. release stops playback and drops the player for good. Nothing
 * recreates the player, so after release every play, stop and listener call is skipped.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.hf.baselibcore.hflog.HFLog
import com.hf.hf_anim_player.video_special.inter.IHFAnimListener
import com.hf.hf_anim_player.video_special.play.HFAnimVideoPlayer

/**
 * 电台小游戏动画特效View
 */
class RadioGameAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Log tag shared by every HFLog call in this view.
     */
    private val tag = "RadioGameAnimView"
    
    // 播放器
    private var player: HFAnimVideoPlayer? = null
    
    // 监听器
    private var animListener: IHFAnimListener? = null

    init {
        // This is the only place the player is created, so it exists from construction until
        // release.
        initPlayer()
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer() {
        player = HFAnimVideoPlayer()
    }

    /**
     * 播放开始动画
     * @param url 动画资源URL
     * @param loopTime 循环次数，默认1次
     */
    fun playStartAnim(url: String, loopTime: Int = 1, lifecycleOwner: LifecycleOwner) {
        // An empty URL returns at once, without logging and without touching the player.
        if (url.isNotEmpty()) {
            HFLog.d(tag, "Playing start animation: $url, loopTime: $loopTime")
            // This view is passed in as the container the player renders into.
            player?.startPlay(url, loopTime, this,lifecycleOwner)
        }
    }

    /**
     * 播放结束动画
     * @param url 动画资源URL
     * @param loopTime 循环次数，默认1次
     */
    fun playEndAnim(url: String, loopTime: Int = 1, lifecycleOwner: LifecycleOwner) {
        if (url.isNotEmpty()) {
            HFLog.d(tag, "Playing end animation: $url, loopTime: $loopTime")
            player?.startPlay(url, loopTime, this,lifecycleOwner)
        }
    }

    /**
     * 播放惩罚动画
     * @param url 动画资源URL
     * @param loopTime 循环次数，默认1次
     */
    fun playPunishAnim(url: String, loopTime: Int = 1, lifecycleOwner: LifecycleOwner) {
        if (url.isNotEmpty()) {
            HFLog.d(tag, "Playing punish animation: $url, loopTime: $loopTime")
            player?.startPlay(url, loopTime, this,lifecycleOwner)
        }
    }

    /**
     * 设置动画监听器
     */
    fun setAnimListener(listener: IHFAnimListener) {
        this.animListener = listener
        // After release the player is null, so the listener only reaches the field.
        player?.setAnimListener(listener)
    }

    /**
     * 停止当前播放的动画
     */
    fun stopAnim() {
        HFLog.d(tag, "Stopping current animation")
        player?.stopPlay()
    }

    /**
     * 释放资源
     */
    fun release() {
        HFLog.d(tag, "Releasing RadioGameAnimView resources")
        // Playback is stopped before the reference is dropped, so the player is not left running
        // with nothing pointing to it.
        player?.stopPlay()
        player = null
        animListener = null
    }
}
