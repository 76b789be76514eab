/*
 * Custom FrameLayout that inflates its own layout and drives a video player through it. initView
 * must run first: it builds the player from this view's holder id, mutes it, attaches it to
 * binding.flVideoView and registers the status listener. Every later call goes through the
 * nullable player, so calls made before initView or after releasePlayer do nothing.
 */
package com.fv.live.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fv.live.home.databinding.LayoutHomeVideoViewBinding
import java.util.UUID
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerFlyweightFactory
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerHolder
import tv.danmaku.ijk.media.example.mediaplay.IHFPlayer
import tv.danmaku.ijk.media.example.widget.media.IjKPlayerStatusListener

class HomeVideoView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), HFPlayerHolder {

    val TAG = HomeVideoView::class.java.simpleName
    private var player: IHFPlayer? = null
    var mIjKPlayerStatusListener: IjKPlayerStatusListener? = null //播放器状态监听器

    var binding: LayoutHomeVideoViewBinding
    /**
     * Random per-instance ID that stays fixed for the view's lifetime and reaches the factory
     * through getPlayerHolderId.
     */
    private var holderId: String = UUID.randomUUID().toString()   //播放器持有者的ID

    init {
        binding = LayoutHomeVideoViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun initView(ijKPlayerStatusListener: IjKPlayerStatusListener) {
        mIjKPlayerStatusListener = ijKPlayerStatusListener
        //创建播放器
        player = HFPlayerFlyweightFactory.createV6Player(getPlayerHolderId(), this)
        player?.setMute(true)
        player?.attachVideoView(binding.flVideoView)
        mIjKPlayerStatusListener?.let { player?.addIjKPlayerStatusListener(it) }
    }

    override fun getPlayerHolderId(): String {
        return holderId
    }

    /**
     * 开始播放
     * @param playUrl
     */
    fun playVideo(playUrl: String) {
        //播放视频
        player?.play(playUrl)
    }


    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean {
        return player?.isPlaying() ?: false
    }

    /**
     * 暂停播放
     */
    fun pauseVideo() {
        player?.pause()
    }

    /**
     * 恢复播放
     */
    fun resumeVideo() {
        player?.resume()
    }

    /**
     * 播放器开启静音
     */
    fun mute() {
        player?.setMute(true)
    }

    /**
     * 切换播放静音
     * @return  true 静音  false 开启声音
     */
    fun toggleMute(): Boolean {
        // A missing status counts as unmuted, and the result is its flip; e.g. status true gives
        // false, which turns sound on. With no player this returns true and changes nothing.
        val mute = !(player?.getMuteStatus() ?: false)
        player?.setMute(mute)
        return mute
    }

    /**
     * 释放播放器
     */
    fun releasePlayer() {
        mIjKPlayerStatusListener?.let {
            player?.removeStatusListener(it)
        }
        // The listener is removed and the view detached before release. The player is then nulled,
        // so every later call becomes a no-op.
        player?.detachVideoView(binding.flVideoView)
        player?.release()
        player = null
    }

    /**
     * 解绑播放View
     */
    fun destroyView() {
        // Unlike releasePlayer, this neither releases nor clears the player, so start or
        // resumeVideo can still reach it afterwards.
        player?.detachVideoView(binding.flVideoView)
        mIjKPlayerStatusListener?.let {
            player?.removeStatusListener(it)
        }
    }

    fun start(){
        player?.start()
    }
}
