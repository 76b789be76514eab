/*
 * Plays up to three live streams side by side in card frames, lets the user open one card's room,
 * and swaps the set of streams on a button press or an upward fling. `initView` binds each player
 * to its card and registers status listeners. It then observes the view model's list and requests
 * the first page with the incoming uid and `wallIndex`. Each list that arrives is spread over the
 * players in order and stored as card tags, and the first accepted list starts the watch timer.
 * Exiting either enters card1's room or finishes, and `onDestroy` releases every player and stops
 * the timer.
 */
package com.fv.live.room.activity

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.databinding.ActivityVideoWallBinding
import com.fv.live.room.viewmodel.RoomWatchTimeViewModel
import com.fv.live.room.viewmodel.VideoWallViewModel
import com.fv.live.room.widget.VideoWallConfig
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.VideoWallLiveBean
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.imageload.HFImageView
import com.hjq.toast.Toaster
import tv.danmaku.ijk.media.example.mediaplay.HFPlayer
import tv.danmaku.ijk.media.example.widget.media.IjKPlayerStatusListener
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * 极速查房
 */
@Route(path = "/room/VideoWallActivity")
class VideoWallActivity : BaseViewBindingActivity<ActivityVideoWallBinding>() {

    /**
     * Falls back to an empty bean when the extra is absent. Its uid is sent with every list
     * request, and the first accepted list overwrites its uid, rid and live_id.
     */
    private val liveBean by lazy {
        (intent?.getSerializableExtra("VideoWallLiveBean") ?: VideoWallLiveBean()) as VideoWallLiveBean
    }

    val videoWallViewModel by lazy {
        ViewModelProvider(this).get(VideoWallViewModel::class.java)
    }

    val watchTimeViewModel by lazy {
        ViewModelProvider(this).get(RoomWatchTimeViewModel::class.java)
    }

    /**
     * Counts change-wall presses and is passed to every list request. It starts at 0 and is never
     * reset, so each press asks for the next index.
     */
    private var wallIndex = 0
    val dialogUtils by lazy {
        DialogUtils(this, this)
    }

    override fun initData() {
        VideoWallConfig.updateEnterVideoWallData()
    }

    /**
     * The only unmuted player, tied to card1. Once the timer has started, list refreshes leave its
     * stream alone.
     */
    val player1 by lazy {
        HFPlayer(mute = false)
    }
    val player2 by lazy {
        HFPlayer(mute = true)
    }
    val player3 by lazy {
        HFPlayer(mute = true)
    }

    /**
     * A single highlight view moved between cards. A view can have only one parent, so
     * `attachSelectionView` detaches it before adding it elsewhere.
     */
    val selectionView by lazy {
        TextView(this).apply {
            setBackgroundResource(R.drawable.bg_video_wall_select)
        }
    }

    private val players = mutableListOf<HFPlayer>()

    private val posterViews = mutableListOf<HFImageView>()

    /**
     * Players are registered before the observer and the request. A list delivered before
     * `setupPlayers` would find `players` empty and fill no card.
     */
    override fun initView() {
        setupPlayers()
        initListener()
        observeWallList()
        requestWallList()
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            confirmExit()
        }
        binding.card1.setOnClickListener {
            Tracker.onClick(it)
            enterRoomFromCard(binding.card1)
        }
        binding.card2.setOnClickListener {
            Tracker.onClick(it)
            enterRoomFromCard(binding.card2)
        }
        binding.card3.setOnClickListener {
            Tracker.onClick(it)
            enterRoomFromCard(binding.card3)
        }
        // The result does not come back here; it arrives through the observer in `observeWallList`
        // and redraws the cards.
        binding.llChangeWall.setOnClickListener {
            Tracker.onClick(it)
            startRefreshAnimation()
            wallIndex++
            requestWallList()
        }
    }

    private fun startRefreshAnimation() {
        val animation = ObjectAnimator.ofFloat(binding.ivRefresh, "rotation", 0f, 360f)
        animation.duration = 1000
        animation.start()
    }

    /**
     * Highlights the tapped card first. If the card has no bean in its tag yet, no room is opened
     * and the activity stays open.
     */
    fun enterRoomFromCard(card: FrameLayout) {
        attachSelectionView(card)
        val data = card.tag
        if (data is VideoWallLiveBean) {
            IntentUtils.startRoomActivity(data.uid)
            finish()
        }
    }

    fun attachSelectionView(cardView: FrameLayout?) {
        // 从当前父容器中移除该View
        (selectionView.parent as? ViewGroup)?.removeView(selectionView)
        cardView?.addView(selectionView)
    }

    fun detachSelectionView() {
        (selectionView.parent as? ViewGroup)?.removeView(selectionView)
    }

    private fun observeWallList() {
        videoWallViewModel.getVideoWallListLiveData().observe(this) {
            showWallList(it)
        }
    }

    /**
     * A null, empty or single-item list only shows a toast and leaves cards, tags and timer
     * unchanged. For five items, indices 0 to 2 feed player1 to player3, and indices 3 and 4 are
     * skipped except for the index-0 rule below.
     */
    fun showWallList(dataList: List<VideoWallLiveBean>?) {
        if (CollectionUtils.isEmpty(dataList) || dataList!!.size == 1) {
            Toaster.showShort("当前主播人数过少，请稍后再试")
            return
        }
        dataList.forEachIndexed { index, data ->
            if (index < players.size) {
                // After the timer starts, player1's stream is not restarted, while player2 and
                // player3 always get the new streams.
                if (timerStarted) {
                    // 如果播放了，则不动第一个了
                    if (players[index] != player1) {
                        // `playVideo` is only called when the item has a stream, so a null stream
                        // starts no new source on that player.
                        players[index].play("")
                        players[index].setCurrentAspectRatio(1)
                        data.stream?.let { players[index].playVideo(it) }
                    }
                } else {
                    players[index].play("")
                    players[index].setCurrentAspectRatio(1)
                    data.stream?.let { players[index].playVideo(it) }
                }

                // The card tag is what `enterRoomFromCard` and `startWatchTimer` read, so it is
                // set whether or not the player was restarted.
                if (players[index] == player1) {
                    binding.card1.tag = data
                } else if (players[index] == player2) {
                    binding.card2.tag = data
                } else if (players[index] == player3) {
                    binding.card3.tag = data
                }
            }

            // Only the first list shown before the timer copies item 0 into `liveBean`, so later
            // requests send that anchor's uid.
            if (index == 0 && !timerStarted) {
                liveBean.uid = data.uid
                liveBean.rid = data.rid
                liveBean.live_id = data.live_id
            }
        }

        // Called after every list but does something only once; see the guard below.
        startWatchTimer()
    }

    private var timerStarted = false
    fun startWatchTimer() {
        // Any accepted list has at least two items and gives card1 a bean tag, so the first
        // accepted list starts the timer and later calls return early.
        if (timerStarted || binding.card1.tag !is VideoWallLiveBean) {
            return
        }
        watchTimeViewModel.startTimer()
        timerStarted = true
    }

    /**
     * Every touch goes through the detector before normal dispatch. Its result is ignored, so
     * child views still get their clicks.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            gestureDetector.onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    val gestureDetector by lazy {
        GestureDetector(this, GestureListener())
    }

    /**
     * 手势处理：上滑时触发底部的【换一换】
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // 上滑
            if (-velocityY > 50f) {
                performChangeWall()
            }
            return true
        }
    }

    fun performChangeWall() {
        // Going through `performClick` runs the same listener as a tap: the tracker call, the
        // rotation, the index bump and the request.
        binding.llChangeWall.performClick()
    }

    fun setupPlayers() {
        players.add(player1)
        players.add(player2)
        players.add(player3)

        posterViews.add(binding.ivPoster1)
        posterViews.add(binding.ivPoster2)
        posterViews.add(binding.ivPoster3)

        player1.attachVideoViewIndex(binding.card1, 1)
        player2.attachVideoViewIndex(binding.card2, 1)
        player3.attachVideoViewIndex(binding.card3, 1)

        player1.addIjKPlayerStatusListener(PlayerStatusListener(player1))
        player2.addIjKPlayerStatusListener(PlayerStatusListener(player2))
        player3.addIjKPlayerStatusListener(PlayerStatusListener(player3))
    }

    inner class PlayerStatusListener(private val player: HFPlayer?) : IjKPlayerStatusListener {
        override fun onVideoSizeChange(width: Int, height: Int) {

        }

        /**
         * The video view is shown only once frames play, and card1's highlight follows player1's
         * playback state.
         */
        override fun onPlaying() {
            player?.getVideoView()?.visibility = View.VISIBLE
            /**
             * showCurrentMain
             */
            if (player == player1) {
                attachSelectionView(binding.card1)
            }
        }

        /**
         * Hides the finished stream; the highlight is removed only for player1, matching where
         * `onPlaying` adds it.
         */
        override fun onPlayComplete() {
            player?.getVideoView()?.visibility = View.INVISIBLE
            if (player == player1) {
                detachSelectionView()
            }
        }

        /**
         * Handled the same way as completion: the view is hidden and card1's highlight is dropped.
         */
        override fun onError(mediaPlayer: IMediaPlayer?, what: Int, extra: Int) {
            player?.getVideoView()?.visibility = View.INVISIBLE
            if (player == player1) {
                detachSelectionView()
            }
        }

        override fun onRecError(errorCode: Int) {

        }

    }


    override fun onBackPressed() {
        confirmExit()
    }

    /**
     * Releases all three lazy players; they were already created in `setupPlayers`. It then stops
     * the timer started in `startWatchTimer`.
     */
    override fun onDestroy() {
        player1.release()
        player2.release()
        player3.release()
        watchTimeViewModel.stopTimer()
        super.onDestroy()
    }

    fun requestWallList() {
        videoWallViewModel.getVideoWallList(liveBean.uid, wallIndex)
    }

    /**
     * When `VideoWallConfig` says no dialog may be shown, exits at once through
     * `checkLiveBeanOrFinish`. Otherwise it asks first, and "cancel" does nothing, so the user
     * stays on the wall.
     */
    fun confirmExit() {
        if (!VideoWallConfig.isCanShowExitDialog()) {
            checkLiveBeanOrFinish()
            return
        }
        dialogUtils.createLeftMessageWithTwoButtonsContainCheckboxV2(
            22222,
            "确定要退出极速查房吗？",
            "取消",
            "确认",
            "7天内不再提示",
            com.hf.baselib.R.drawable.dialog_boxcheck_bg_v2_selector,
            object : DialogUtils.DialogListener {
                override fun positive(id: Int) {
                    // The checkbox state is recorded only on confirm, so ticking the box and then
                    // cancelling saves nothing.
                    if (dontAskAgain) {
                        VideoWallConfig.updateExitData()
                    }
                    checkLiveBeanOrFinish()
                }

                override fun negative(id: Int) {
                }
            },
            {
                // The checkbox callback writes its state into `dontAskAgain`, which `positive`
                // reads later.
                this.dontAskAgain = it
            }
        )?.show()
    }
    /**
     * Defaults to false, so a dialog confirmed without touching the checkbox does not call
     * `updateExitData`.
     */
    private var dontAskAgain = false

    private fun checkLiveBeanOrFinish() {
        // With a known uid and a bean on card1, exit goes into card1's room, and otherwise it just
        // closes.
        if (!TextUtils.isEmpty(liveBean.uid) && binding.card1.tag is VideoWallLiveBean) {
            enterRoomFromCard(binding.card1)
        } else {
            finish()
        }
    }
}
