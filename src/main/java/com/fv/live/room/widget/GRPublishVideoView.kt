/*
 * Hosts a floating, card-styled video window that plays one URL, can be dragged inside this
 * container, animates between normal and enlarged size, and tears itself down when playback
 * finishes or fails. showGrPublishView gets a player from HFPlayerFlyweightFactory keyed by
 * holderId, attaches playerView and a GRVideoCoverView overlay, and starts playback.
 * statusListener then shows the view when playback starts and calls hidePlayer on completion or
 * error. Drag state is shared by onInterceptTouchEvent and onTouchEvent and applied through
 * offsetHelper, while updateLayout rewrites playerView's gravity and margins for each size.
 */
package com.fv.live.room.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fv.live.room.R
import com.fv.live.room.event.GRVideoPlayEvent
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.DisPlayUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import com.qmuiteam.qmui.util.QMUIViewOffsetHelper
import java.util.UUID
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerFlyweightFactory
import tv.danmaku.ijk.media.example.mediaplay.HFPlayerHolder
import tv.danmaku.ijk.media.example.mediaplay.IHFPlayer
import tv.danmaku.ijk.media.example.widget.media.IjKPlayerStatusListener
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * 可拖动、可缩放的视频浮窗，播放完成或出错后自动隐藏并释放播放器
 */
class GRPublishVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),HFPlayerHolder {

    companion object{
        const val TAG: String = "GRPublishVideoView"
    }
    /**
     * The card that holds both the video surface and the cover overlay; its on-screen position is
     * its layout params plus offsetHelper's offsets.
     */
    private val playerView = GRPlayOuterView(context)
    /**
     * Rebuilt on each showGrPublishView and null before that, so calls made through it before then
     * are skipped.
     */
    private var coverView:GRVideoCoverView? = null
    /**
     * Set in showGrPublishView and cleared by removePlayerViews; statusListener and the cover's
     * mute callback both read it.
     */
    private var player: IHFPlayer? = null
    /**
     * Random per instance, so each view gets its own player from the flyweight factory and
     * releases only that one.
     */
    private val holderId = UUID.randomUUID().toString()

    /**
     * Moves playerView by offsets on top of its layout position; drags add to these offsets, and
     * updateLayout zeroes them when it re-anchors the window.
     */
    private val offsetHelper = QMUIViewOffsetHelper(playerView)

    /**
     * Minimum finger travel, in pixels, before a press on playerView turns into a drag.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * lastX and lastY hold the previous event position for per-move deltas; downX and downY hold
     * the press position for the slop test.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * dragging is set once the slop is exceeded and makes both touch methods claim the gesture.
     * pressedInside records whether ACTION_DOWN hit playerView, so a drag never starts outside it.
     * Both reset on ACTION_UP or ACTION_CANCEL.
     */
    private var dragging = false
    private var pressedInside = false

    init {
        // Only a FragmentActivity context gets release on destroy; with any other context the
        // player is released only through hidePlayer.
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    HFLog.eToFile(TAG, "执行了onDestroy---->   ")
                    // The observer removes itself before releasing, so it runs once per activity.
                    context.lifecycle.removeObserver(this)
                    releasePlayer()
                }
            })
        }
    }


    private fun releasePlayer(){
        // Releases by holder id only; detaching views and the status listener is left to
        // removePlayerViews.
        HFPlayerFlyweightFactory.cleanV6Player(getPlayerHolderId())
    }


    /**
     * Hides first, then removes the listener and views while player is still set, and only then
     * asks the factory to release the player.
     */
    private fun hidePlayer() {
        this.visibility = GONE
        removePlayerViews()
        releasePlayer()
    }


    /**
     * Coordinates are in this container's space, as MotionEvent x and y are; points exactly on an
     * edge count as outside.
     */
    fun isInsidePlayerView(x: Float, y: Float): Boolean {
        return (playerView.left < x && playerView.right > x && playerView.top < y && playerView.bottom > y)
    }


    /**
     * 移除播放器界面
     */
    fun removePlayerViews() {
        if(this.childCount > 0){
            for (index in 0 until this.childCount){
                val view = this.getChildAt(index)
                // Only the GRPlayOuterView child is touched: the listener is removed, the player
                // is detached from it and cleared, and then the card is removed.
                if(view is GRPlayOuterView){
                    player?.let {
                        it.removeStatusListener(statusListener)
                        it.detachVideoView(view)
                        player = null
                    }
                    this.removeView(view)
                }
            }
        }
    }


    private var layoutApplied = false
    /**
     * @param isFirst 是否是第一次创建
     * @param times 窗口缩放倍数
     */
    fun updateLayout(isFirst: Boolean, times: Float = 1f) {
        // Base width is 320dp in landscape and 250dp in portrait, multiplied by times. For
        // example, 250dp at density 3 is 750px, and times 1.396 gives 1047px.
        val width = (DensityUtil.dip2px(if(DisPlayUtil.isLandscape()) 320f else 250f) * times).toInt()
        // Integer math keeps roughly 16:9, e.g. 1047 / 16 = 65, then times 9 gives 585px.
        val height = width / 16 * 9
        HFLog.eToFile(TAG,"设置layoutParams width = +$width + height = $height")
        val tmpParams: FrameLayout.LayoutParams
        // The first layout docks the card top-end with fixed margins, clears any drag offsets and
        // marks the cover as normal size.
        if (isFirst) {
            tmpParams = DensityUtil.paramsFrame(width, height)
            tmpParams.gravity = Gravity.END or Gravity.TOP
            tmpParams.topMargin = DensityUtil.dip2px(if(DisPlayUtil.isLandscape()) 50f else 158f)
            tmpParams.rightMargin = DensityUtil.dip2px(if(DisPlayUtil.isLandscape()) 44f else 9f)
            offsetHelper.setLeftAndRightOffset(0)
            offsetHelper.setTopAndBottomOffset(0)
            coverView?.times = GRVideoCoverView.ONE_TIME
        } else {
            // Reuses the current params so margins from earlier frames carry over; the fallback
            // applies only if playerView has no params yet.
            tmpParams = (playerView.layoutParams as FrameLayout.LayoutParams?) ?: DensityUtil.paramsFrame(width, height).apply {
                gravity = Gravity.END or Gravity.TOP
                topMargin = DensityUtil.dip2px(if(DisPlayUtil.isLandscape()) 50f else 158f)
                rightMargin = DensityUtil.dip2px(if(DisPlayUtil.isLandscape()) 44f else 9f)
            }
            tmpParams.width = width
            tmpParams.height = height
            val location = IntArray(2)
            // The screen position already includes the drag offsets, so the margins computed below
            // can take their place.
            playerView.getLocationOnScreen(location)
            // Decides whether the status bar counts. If this view does not fit system windows, the
            // parent's flag decides, and the parent must be a ViewGroup for the cast.
            val hasInsertWindow =
                if (!this@GRPublishVideoView.fitsSystemWindows) (this.parent as ViewGroup).fitsSystemWindows else true

            // The status bar is subtracted from the left distance in landscape and from the top
            // distance in portrait.
            var offsetToLeft = location[0] - if (hasInsertWindow && DisPlayUtil.isLandscape()) DensityUtil.getStatusBarHeight() else 0
            var offsetToTop = location[1] - if (hasInsertWindow && !DisPlayUtil.isLandscape()) DensityUtil.getStatusBarHeight() else 0
            var offsetToRight = DensityUtil.getScreenWidth() - location[0] - playerView.width
            // Distances from the card's right and bottom edges to the screen edges; in portrait
            // the status bar height is added to the screen height.
            var offsetToBottom = DensityUtil.getScreenHeight() + (if(DisPlayUtil.isLandscape()) 0 else DensityUtil.getStatusBarHeight()) - location[1] - playerView.height

            // All four distances are clamped at zero so no negative margin is assigned.
            if (offsetToRight < 0) {
                offsetToRight = 0
            }
            if (offsetToBottom < 0) {
                offsetToBottom = 0
            }
            if (offsetToLeft < 0) {
                offsetToLeft = 0
            }
            if (offsetToTop < 0) {
                offsetToTop = 0
            }
            var needHorizontal = false
            var needVertical = false
            // Growth runs leftward from the current right edge; if that would pass the screen's
            // left edge, the card anchors to START with the left distance. Example: a card at x=50
            // growing from 750 to 1047px gives 50 - 297 < 0.
            if (location[0] - (width - playerView.width) < 0) {
                needHorizontal = true
                tmpParams.gravity = Gravity.START
                tmpParams.leftMargin = offsetToLeft
                if (location[1] + height > DensityUtil.getScreenHeight()) {
                    tmpParams.gravity = tmpParams.gravity or Gravity.BOTTOM
                    tmpParams.bottomMargin = offsetToBottom
                } else {
                    tmpParams.gravity = tmpParams.gravity or Gravity.TOP
                    tmpParams.topMargin = offsetToTop
                }
            }
            // Overflow past the right edge anchors to END instead; the vertical part of gravity
            // depends on whether the new height fits below the current top.
            if (location[0] + width > DensityUtil.getScreenWidth()) {
                needHorizontal = true
                tmpParams.gravity = Gravity.END
                tmpParams.rightMargin = offsetToRight
                if (location[1] + height > DensityUtil.getScreenHeight()) {
                    tmpParams.gravity = tmpParams.gravity or Gravity.BOTTOM
                    tmpParams.bottomMargin = offsetToBottom
                } else {
                    tmpParams.gravity = tmpParams.gravity or Gravity.TOP
                    tmpParams.topMargin = offsetToTop
                }
            }
            // The vertical checks run after the horizontal ones and assign gravity from scratch,
            // so when they fire they set the final anchor; margins set earlier stay in the params.
            if (location[1] - (height - playerView.height) < 0) {
                needVertical = true
                tmpParams.gravity = Gravity.TOP
                tmpParams.topMargin = offsetToTop
                if (location[0] + width > DensityUtil.getScreenWidth()) {
                    tmpParams.gravity = tmpParams.gravity or Gravity.END
                    tmpParams.rightMargin = offsetToRight
                } else {
                    tmpParams.gravity = tmpParams.gravity or Gravity.START
                    tmpParams.leftMargin = offsetToLeft
                }
            }
            // Bottom overflow is checked last, so it wins over the top case if both hold.
            if (location[1] + height > DensityUtil.getScreenHeight()) {
                needVertical = true
                tmpParams.gravity = Gravity.BOTTOM
                tmpParams.bottomMargin = offsetToBottom
                if (location[0] + width > DensityUtil.getScreenWidth()) {
                    tmpParams.gravity = tmpParams.gravity or Gravity.END
                    tmpParams.rightMargin = offsetToRight
                } else {
                    tmpParams.gravity = tmpParams.gravity or Gravity.START
                    tmpParams.leftMargin = offsetToLeft
                }
            }
            // Once margins carry the position, keeping the offsets would count the drag twice, so
            // they are reset. If nothing overflowed, the old anchor stays, only width and height
            // change, and the offsets remain.
            if (needHorizontal || needVertical) {
                offsetHelper.setLeftAndRightOffset(0)
                offsetHelper.setTopAndBottomOffset(0)
            }
        }
        playerView.layoutParams = tmpParams
        layoutApplied = true
    }

    private val statusListener = object : IjKPlayerStatusListener{
        // Error and completion both hide the window and release the player; the path is logged
        // before hidePlayer clears player.
        override fun onError(mp: IMediaPlayer, what: Int, extra: Int) {
            HFLog.eToFile(TAG,"onError()----videoPath : ${player?.getVideoPath()}")
            hidePlayer()
        }

        override fun onVideoSizeChange(width: Int, height: Int) {
        }

        override fun onPlayComplete() {
            HFLog.eToFile(TAG,"onPlayComplete()----videoPath : ${player?.getVideoPath()}")
            hidePlayer()
        }

        // The view is made visible here, when playback actually starts, together with a bus event
        // and a notice.
        override fun onPlaying() {
            HFBus.getInstance().postEvent(GRVideoPlayEvent())
            this@GRPublishVideoView.visibility = VISIBLE
            Toaster.showShort("应有关部门要求，主播首次开播需观看相关安全视频，此视频内容和声音观众不可见，请耐心看完")
        }

        override fun onRecError(code: Int) {

        }

    }

    fun showGrPublishView(url: String?) {
        if(url.isNullOrEmpty())return
        player = HFPlayerFlyweightFactory.createV6VideoPlayer(getPlayerHolderId(),this)
        if(!url.isNullOrEmpty() && url.isNotEmpty()){
            // If the card is already a child, the call returns without attaching or playing again.
            if(this.childCount > 0){
                for (index in 0 until this.childCount){
                    if(this.getChildAt(index) is GRPlayOuterView){
                        return
                    }
                }
            }
            // Card styling: a foreground frame, a 1.2dp content inset, 8dp corners and 15dp
            // elevation.
            playerView.foreground = ResourcesCompat.getDrawable(resources, R.drawable.pip_mode_background, null)
            playerView.setContentPadding(DensityUtil.dip2px(1.2f), DensityUtil.dip2px(1.2f), DensityUtil.dip2px(1.2f), DensityUtil.dip2px(1.2f))
            playerView.radius = DensityUtil.dip2px(8f).toFloat()
            playerView.cardElevation = DensityUtil.dip2px(15f).toFloat()
            playerView.maxCardElevation = DensityUtil.dip2px(15f).toFloat()
            player?.attachVideoView(playerView)
            player?.addIjKPlayerStatusListener(statusListener)
            // Any previous cover is dropped and a fresh one built, so mute and scale state start
            // over.
            coverView?.let { playerView.removeView(it) }
            coverView = GRVideoCoverView(context)
            val tmpParams = DensityUtil.paramsFrame(-1, -1)
            // Close does nothing here; mute goes to the player, and the scale toggle drives
            // animateScale with the cover's new state.
            coverView?.setCoverClickListener(object : GRVideoCoverView.OnClickCoverViewListener{
                override fun onClickClose() {

                }

                override fun onClickMute(mute: Boolean) {
                    player?.setMute(mute)
                }

                override fun onClickTimes(time: Int) {
                    animateScale(time)
                }
            })
            // Params are set before addView so the card is first laid out at its docked size and
            // position.
            updateLayout(true)
            playerView.addView(coverView,tmpParams)
            playerView.isClickable = true
            this.addView(playerView)
            // Playback starts only after the card, cover and listener are in place, so onPlaying
            // can show the view.
            player!!.playVideo(url)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventX = event.x
        val eventY = event.y
        // Gets events once onInterceptTouchEvent has claimed the gesture, or when no child
        // consumed them; it runs the same drag logic, so either path moves the card.
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && pressedInside) { // 如果按下了浮窗界面
                    val xLenDistance = (eventX - downX).toInt()
                    val yLenDistance = (eventY - downY).toInt()
                    // Distance is measured from the press point, not the last event, so slow
                    // movement still adds up toward the slop.
                    val distance = Math.sqrt((xLenDistance * xLenDistance + yLenDistance * yLenDistance).toDouble()) // 路程
                    if (distance > touchSlop) {
                        dragging = true
                    }
                }
                if (dragging) {
                    // Per-event delta from the previous position, clamped so the card stays inside
                    // this container. Example: left 10 and delta -30 gives offsetX -10, stopping
                    // at the left edge.
                    var offsetX = (eventX - lastX).toInt()
                    var offsetY = (eventY - lastY).toInt()
                    val containerLeft = playerView.left
                    val containerTop = playerView.top
                    val containerWidth = playerView.width
                    val containerRight = this.width
                    val containerHeight = playerView.height
                    val containerBottom = this.height
                    if (containerLeft + offsetX < 0) { // 左侧越界
                        offsetX = -containerLeft
                    } else if (containerLeft + offsetX + containerWidth > containerRight) { // 右侧越界
                        offsetX = containerRight - containerWidth - containerLeft
                    }
                    if (containerTop + offsetY < 0) { // 顶部越界
                        offsetY = -containerTop
                    } else if (containerTop + offsetY + containerHeight > containerBottom) { // 底部越界
                        offsetY = containerBottom - containerHeight - containerTop
                    }
                    offsetHelper.leftAndRightOffset = offsetHelper.leftAndRightOffset + offsetX
                    offsetHelper.topAndBottomOffset = offsetHelper.topAndBottomOffset + offsetY

                }
                // Updated on every move, even before dragging starts, so the first drag delta is
                // measured from the last event, not from the press.
                lastX = eventX
                lastY = eventY
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                dragging = false
                pressedInside = false
            }
            MotionEvent.ACTION_DOWN -> {
                pressedInside = isInsidePlayerView(eventX, eventY)
                lastX = eventX
                downX = eventX
                lastY = eventY
                downY = eventY
            }
            else -> {
            }
        }
        // While dragging, the event is consumed; otherwise the default FrameLayout handling
        // decides.
        return dragging || super.onTouchEvent(event)
    }
    /**
     * Acts only while a player exists; restores the docked position and default size.
     */
    fun resetAspectRatio(){
        if(player != null){
            updateLayout(true)
        }
    }


    /**
     * Mirrors onTouchEvent so a drag that starts on the clickable card is caught here; returning
     * true takes the rest of the gesture from the card.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val eventX = event.x
        val eventY = event.y
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && pressedInside) { // 如果按下了浮窗界面
                    val xLenDistance = (eventX - downX).toInt()
                    val yLenDistance = (eventY - downY).toInt()
                    val distance = Math.sqrt((xLenDistance * xLenDistance + yLenDistance * yLenDistance).toDouble()) // 路程
                    if (distance > touchSlop) {
                        dragging = true
                    }
                }
                if (dragging) {
                    var offsetX = (eventX - lastX).toInt()
                    var offsetY = (eventY - lastY).toInt()
                    val containerLeft = playerView.left
                    val containerTop = playerView.top
                    val containerWidth = playerView.width
                    val containerRight = this.width
                    val containerHeight = playerView.height
                    val containerBottom = this.height
                    if (containerLeft + offsetX < 0) { // 左侧越界
                        offsetX = -containerLeft
                    } else if (containerLeft + offsetX + containerWidth > containerRight) { // 右侧越界
                        offsetX = containerRight - containerWidth - containerLeft
                    }
                    if (containerTop + offsetY < 0) { // 顶部越界
                        offsetY = -containerTop
                    } else if (containerTop + offsetY + containerHeight > containerBottom) { // 底部越界
                        offsetY = containerBottom - containerHeight - containerTop
                    }

                    offsetHelper.leftAndRightOffset = offsetHelper.leftAndRightOffset + offsetX
                    offsetHelper.topAndBottomOffset = offsetHelper.topAndBottomOffset + offsetY
                }
                lastX = eventX
                lastY = eventY
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                dragging = false
                pressedInside = false
            }
            MotionEvent.ACTION_DOWN -> {
                pressedInside = isInsidePlayerView(eventX, eventY)
                lastX = eventX
                downX = eventX
                lastY = eventY
                downY = eventY
            }
            else -> {
            }
        }
        return dragging
    }


    /**
     * Reapplies the stored offsets after every layout pass, which would otherwise put playerView
     * back at its plain layout position.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        offsetHelper.onViewLayout()
    }

    override fun getPlayerHolderId(): String {
        return holderId
    }

    /**
     * @param time 当前缩放状态  1：正常，2：放大
     */
    fun animateScale(time:Int){
        // time is the cover's new state: 2 animates from 1.0 to 1.396, and 1 animates back from
        // 1.396 to 1.0.
        var start = 1.0f
        var end = 1.396f
        if(time == 1){
            start = end
            end = 1.0f
        }
        HFLog.e(TAG," onClickTimes    start："+start)
        HFLog.e(TAG," onClickTimes      end："+end)
        val animator = ValueAnimator.ofFloat(start, end)
        animator.duration = 300
        // Each frame calls updateLayout with the current factor, so the anchor and margins are
        // recomputed from the card's screen position through all 300ms.
        animator.addUpdateListener { animation ->
            // 监听动画过程，把改变后的值赋给mValue
            val mValue = animation.animatedValue as Float
            HFLog.e(TAG," onClickTimes  变化值："+mValue)
            updateLayout(false,mValue)
        }
        animator.start()
    }
}
