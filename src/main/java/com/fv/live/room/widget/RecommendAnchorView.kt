/*
 * Shows recommended anchors in a horizontal pager and previews the selected page's stream in
 * place. setData copies the list into recommends and hands it to the adapter. When a page is
 * selected, the single muted player created in initPlayer is stopped; after a post, the current
 * page's item view is searched for its video container and poster, and the player is attached
 * there if the item has a stream. Player status callbacks hide the poster while playing and show
 * it again on completion or error, and onDestroy releases the player and removes it from the
 * factory under this view's holder id.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fv.live.room.R
import com.fv.live.room.adapter.LiveEndRecommendAdapter
import com.fv.live.room.bean.LiveEndRecommendContent
import com.fv.live.room.databinding.ViewRoomAnchorRecommendBinding
import com.hf.baselib.bean.ResetRoomInfoData
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.ScaleTransformer
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import java.util.UUID
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerFlyweightFactory
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerHolder
import tv.danmaku.ijk.media.example.mediaplay.IHFPlayer
import tv.danmaku.ijk.media.example.widget.media.IjKPlayerStatusListener
import tv.danmaku.ijk.media.player.IMediaPlayer

class RecommendAnchorView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr), HFPlayerHolder {
    
    private val binding: ViewRoomAnchorRecommendBinding =
        ViewRoomAnchorRecommendBinding.inflate(LayoutInflater.from(context), this, true)
    
    private var player: IHFPlayer? = null
    /**
     * Random per instance; the factory receives this id when the player is created and again at
     * cleanup in onDestroy.
     */
    private val playerHolderId = UUID.randomUUID().toString()
    
    private var pager: ViewPager2? = null
    private var adapter: LiveEndRecommendAdapter? = null
    /**
     * Indexed by page position in onPageSelected, so it must match the adapter's data; setData
     * fills both from the same list.
     */
    private val recommends = mutableListOf<LiveEndRecommendContent>()
    
    /**
     * Container the player is attached to; null means no preview is running, so nothing needs
     * stopping on the next page change.
     */
    private var videoContainer: FrameLayout? = null
    /**
     * Poster of the current page, toggled by the player status listener below.
     */
    private var posterView: View? = null
    
    init {
        initViews()
    }
    
    private fun initViews() {
        pager = binding.vpLiveRecommend.viewPager
        setupPager()
        initPlayer()
        setupPageChangeListener()
        setBackgroundColor(context.resources.getColor(R.color.transparent))
    }
    
    private fun setupPageChangeListener() {
        binding.vpLiveRecommend.setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                HFLog.d("RecommendAnchorView", "-----onPageSelected-----$position")
                
                // The previous preview is stopped only if one was attached: the player is given an
                // empty source and then stopped, and a released player is skipped.
                if (videoContainer != null) {
                    if (player != null && !player!!.isReleased()) {
                        player?.play("")
                        player?.stop()
                    }
                    videoContainer = null
                }
                // The poster of the page being left becomes visible again; posterView is replaced
                // inside the post below.
                posterView?.visibility = View.VISIBLE
                
                // Posted so the pager has laid out the selected page before its item view is
                // looked up; if the pager has no children yet, no preview starts.
                binding.vpLiveRecommend.post {
                    if (pager == null || pager!!.childCount <= 0) {
                        return@post
                    }
                    val content = recommends[position]
                    // ViewPager2 holds its pages in an inner RecyclerView as its first child; if
                    // that is not found, no item view is found and the preview is skipped.
                    val recyclerView = if (pager?.getChildAt(0) is RecyclerView) {
                        pager?.getChildAt(0) as RecyclerView
                    } else {
                        null
                    }
                    
                    val itemView = recyclerView?.layoutManager
                        ?.let { manager ->
                            if (manager.findViewByPosition(pager!!.currentItem) != null) {
                                manager.findViewByPosition(pager!!.currentItem)
                            } else {
                                null
                            }
                        }
                    val videoContainer = itemView?.findViewById<View>(R.id.fl_video_container)
                    if (itemView != null) {
                        posterView = recyclerView?.layoutManager?.findViewByPosition(pager!!.currentItem)
                            ?.findViewById<View>(R.id.iv_poster)
                    }
                    
                    // A preview needs both a FrameLayout with id fl_video_container and a
                    // non-empty stream; otherwise the poster simply stays visible.
                    if (videoContainer != null && content.stream?.isNotEmpty() == true) {
                        if (videoContainer is FrameLayout) {
                            if (player != null && !player!!.isReleased()) {
                                player?.play(content.stream!!)
                                player?.attachVideoView(videoContainer)
                                // Qualified to set the field, since the local val above shadows
                                // it.
                                this@RecommendAnchorView.videoContainer = videoContainer
                            }
                        }
                    }
                }
            }
        })
    }
    
    private fun setAnchorDatas(recommends: List<LiveEndRecommendContent>) {
        adapter?.setData(recommends)
    }
    
    private fun setupPager() {
        binding.vpLiveRecommend.setAutoPlay(false)
        binding.vpLiveRecommend.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        binding.vpLiveRecommend.setPageMargin(
            DensityUtil.dip2px(76f),
            DensityUtil.dip2px(12f)
        )
        binding.vpLiveRecommend.addPageTransformer(ScaleTransformer(0.83f, 0.8f))
        binding.vpLiveRecommend.setOffscreenPageLimit(3)
        adapter = LiveEndRecommendAdapter()
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemAnchorClick(recommendInfo: LiveEndRecommendContent?) {
                // Posts the chosen anchor's uid so a listener can switch rooms; a null item sends
                // a null uid.
                HFBus.getInstance().postEvent(ResetRoomInfoData(recommendInfo?.uid))
            }
        })
        binding.vpLiveRecommend.adapter = adapter
    }
    
    private fun initPlayer() {
        player = HFPlayerFlyweightFactory.createV6Player(playerHolderId, this)
        // Muted so page previews make no sound.
        player?.setMute(true)
        player?.addIjKPlayerStatusListener(object : IjKPlayerStatusListener {
            override fun onVideoSizeChange(w: Int, h: Int) {}
            
            override fun onPlaying() {
                // The poster hides only once playback has actually started, covering the container
                // while the stream loads.
                posterView?.visibility = View.GONE
            }
            
            override fun onPlayComplete() {
                posterView?.visibility = View.VISIBLE
            }
            
            override fun onError(mediaPlayer: IMediaPlayer?, arg1: Int, arg2: Int) {
                posterView?.visibility = View.VISIBLE
            }
            
            override fun onRecError(error: Int) {
                posterView?.visibility = View.VISIBLE
            }
        })
    }
    
    override fun getPlayerHolderId(): String {
        return playerHolderId
    }
    
    /**
     * After release, the isReleased checks in onPageSelected skip any further play or stop calls.
     */
    fun onDestroy() {
        player?.release()
        HFPlayerFlyweightFactory.cleanV6Player(playerHolderId)
    }
    
    fun setData(recommends: List<LiveEndRecommendContent>?) {
        // A null or empty list hides the view and leaves the earlier data in recommends and the
        // adapter.
        if (CollectionUtils.isEmpty(recommends)) {
            visibility = View.GONE
            return
        }
        this.recommends.clear()
        this.recommends.addAll(recommends!!)
        setAnchorDatas(recommends)
        // Shown in a post, after the adapter has received the new data.
        post {
            visibility = View.VISIBLE
        }
    }
}
