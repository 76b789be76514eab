/*
 * Hosts the room's video player as a child fragment and turns room data into a playing stream,
 * while driving the loading, live-over, error and timed black-screen overlays around it. Room
 * info, room type, relay address and socket live-state updates arrive through LiveData on
 * RoomVideoLayerViewModel and the activity-scoped RoomBusinessViewModel. Each of these builds or
 * forwards a URL into playStream, then play, then startPlay, which creates the player through
 * showPlayerFragment when none exists and calls play on it. The shared fields rtmpUrl, mIsPlaying
 * and mIsPlayOver gate playback: releasePlayer marks playback over, and only a URL that differs
 * from the current one reopens it. initView must lay out the view, preload the player and only
 * then register observers, because every observer is bound to the view lifecycle.
 */
package com.fv.live.room.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fv.live.room.R
import com.fv.live.room.bean.RoomTypeBean
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.databinding.FragmentVideoLayerBinding
import com.fv.live.room.event.LiveStateEvent
import com.fv.live.room.event.PlayExceptionEvent
import com.fv.live.room.util.IPlayer
import com.fv.live.room.util.RoomPlayerState
import com.fv.live.room.util.RoomPlayerUtils
import com.fv.live.room.util.RoomTypeConstants
import com.fv.live.room.viewmodel.RoomVideoLayerViewModel
import com.fv.live.room.widget.floatview.FloatRoomViewManager
import com.hf.autosizelib.util.AutoSizeUtils
import com.hf.baselib.audio.VoiceToneAudioCoordinator
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.LiveStateBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.event.ToAppBackgroundEvent
import com.hf.baselib.event.ToAppForegroundEvent
import com.hf.baselib.net.bean.HttpErrorBean
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.DensityTools
import com.hf.baselibcore.tools.ScreenTools
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 直播间 视频播放器Fragment 处理些播放器UI元素的更新工作，如loading视图、直播结束视图、黑屏视图等 主要维护了一个Observer用于获取直播间信息和播放地址，然后转发给IJKPlayerFragment进行播放
 *
 */
class RoomVideoLayerFragment @JvmOverloads constructor(val isRadio: Boolean = false) :
    BaseVBVMFragment<FragmentVideoLayerBinding, RoomVideoLayerViewModel>() {

    /***********************************************变量定义***********************************************/

    /**
     * 是否在悬浮窗中
     */
    var isSmallWindow = false

    /**
     * 黑屏时间
     */
    private var mBlackScreenTime: Long = 0
    /**
     * Eight-second delay started by showPlayerViewError; handleCurPlayerState disposes it on every
     * new state, so a pending error view is dropped once any later state arrives.
     */
    private var mTimeOutTimer: Disposable? = null
    /**
     * Countdown subscription from performBlackScreen; it is disposed before a new countdown
     * starts, so only one countdown writes mBlackScreenTime at a time.
     */
    private var mBlackScreenTimer: Disposable? = null
    /**
     * Includes hashCode so that each instance logs and registers its bus handlers under its own
     * key.
     */
    private val tag = "RoomVideoLayerFragment_" + hashCode()

    /**
     * Pending delayed startPlay posted by the resumePlayer observer; kept so that stopPlayer and
     * onDestroyView can cancel it before it runs.
     */
    private var mPlayRunnable: Runnable? = null

    /**
     * 是否正在播放
     */
    private var mIsPlaying = false

    /**
     * 播放是否已结束
     */
    private var mIsPlayOver = false

    /**
     * 播放器
     */
    @JvmField
    var mIPlayer: IPlayer? = null

    /**
     * 房间信息对象
     */
    private var mRoomInfo: WatchRoomInfo? = null

    /**
     * 房间类型
     */
    private var mRoomType: RoomTypeBean? = null
    /**
     * Read once in startPlay: in a small window, if the player already reports playing on the
     * first call, play is skipped and this flag is cleared, so later calls restart the stream
     * normally.
     */
    var isFirstPlay = true

    /***********************************************UI相关***********************************************/

    /**
     * 黑屏文案
     */
    private var mBlackScreenMsg: String? = ""
    /**
     * Scoped to the activity so this fragment shares wrapRoomInfo and resetObserver with whatever
     * else the activity hosts; requireActivity needs an attached fragment, which is why the
     * property below is lazy.
     */
    private fun createBusinessViewModel(): RoomBusinessViewModel {
        return ViewModelProvider(requireActivity())[RoomBusinessViewModel::class.java]
    }
    private val businessViewModel: RoomBusinessViewModel by lazy {
        createBusinessViewModel()
    }
    /**
     * wrapRoomInfo 观察者
     */
    private val wrapRoomInfoObserver = Observer { wrapRoomInfo: NewWrapRoomInfo? ->
        wrapRoomInfo?.let {
            HFLog.eToFile(getTAG(), "RoomVideoLayerFragment 获取到wrapRoomInfo--$it")
            updateRoomType(wrapRoomInfo.liveinfo?.videotype)
            /**
             * 处理直播推流信息
             */
            if (TextUtils.isEmpty(wrapRoomInfo.liveinfo?.stream)) {
                viewModel.curPlayerState.value = 1
                if (wrapRoomInfo.blackScreenInfo != null) {
                    // 黑屏显示
                    showBlackScreen(
                        isPlayOver = true,
                        msg = wrapRoomInfo.blackScreenInfo?.msg,
                        endTm = wrapRoomInfo.blackScreenInfo?.endtm
                    )
                }
            } else {
                viewModel.curPlayerState.value = 2
                if (wrapRoomInfo.blackScreenInfo != null) {
                    // 黑屏显示
                    showBlackScreen(
                        isPlayOver = false,
                        msg = wrapRoomInfo.blackScreenInfo?.msg,
                        endTm = wrapRoomInfo.blackScreenInfo?.endtm
                    )
                }
                // The stream is known to be non-empty here, so playStream goes straight to play
                // instead of the live-over branch.
                playStream(wrapRoomInfo.liveinfo?.stream)
            }
        }
    }

    /**
     * Bound to the main looper so the delayed startPlay from resumePlayer runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * URL currently handed to the player; releasePlayer clears it, and play compares against it to
     * decide whether a URL is new.
     */
    private var rtmpUrl = ""
    private var picUser: String = ""

    /**
     * Host of the relay server, stored so handleLiveStart can build a URL later; it stays empty
     * until a non-empty address is delivered.
     */
    private var rioAddress: String = ""

    /***********************************************网络请求相关***********************************************/

    /**
     * 请求RIO服务器地址
     *
     * @param uid
     */
    private fun requestRioAddress(uid: String) {
        viewModel.getRioAddress(uid)
    }

    /**
     * All observers use viewLifecycleOwner, so this may only run once the view exists; it is
     * called from initView.
     */
    private fun observeViewModel() {
        viewModel.currentRoomInfo.observe(viewLifecycleOwner) {
            HFLog.eToFile(getTAG(), "______currentRoomInfo:${it.id}")
            mRoomInfo = it
            picUser = it.picuser
        }
        // A non-null room type triggers the relay-address request (with an empty uid if rioUid is
        // null); the answer comes back through the rioAddress observer below.
        viewModel.roomTypeLiveData.observe(viewLifecycleOwner) { roomType ->
            mRoomType = roomType
            HFLog.d(getTAG(), "roomType:$roomType")
            if (roomType != null) {
                requestRioAddress(roomType.rioUid ?: "")
            }
            updateRoomType(roomType.videotype)
        }
        viewModel.rioAddress.observe(viewLifecycleOwner) {
            HFLog.d(getTAG(), "rioAddress:$it")
            if (TextUtils.isEmpty(it)) {
                HFLog.e(getTAG(), "rioAddress is null")
                return@observe
            }
            rioAddress = it
            mRoomType?.apply {
                var url: String = "https://${it}/httpflv/";
                if (!TextUtils.isEmpty(mRoomType!!.xflvtitle)) {
                    url = "${url}${mRoomType!!.xflvtitle}"
                } else if (!TextUtils.isEmpty(mRoomType!!.flvtitle)) {
                    url = "${url}${mRoomType!!.flvtitle}"
                }
                url = "${url}.flv"
                rtmpUrl = url
                // Written back onto the room info so any code that reads it sees the same URL that
                // is playing.
                mRoomInfo?.flvStreamUrl = url
                playStream(rtmpUrl)
                mIPlayer?.setMute(viewModel.isPlayerMuted())
            }
        }
        businessViewModel.wrapRoomInfo.observe(viewLifecycleOwner, wrapRoomInfoObserver)
        // Removing and re-adding the observer makes LiveData deliver the latest wrapRoomInfo
        // again, which re-runs the stream handling above.
        businessViewModel.resetObserver.observe(viewLifecycleOwner){
            reobserveWrapRoomInfo()
        }

        viewModel.curPlayerState.observe(viewLifecycleOwner) {
            handleCurPlayerState(it)
        }
        // Any HTTP error finishes the host activity; only ErrorCodeResult shows a toast with its
        // errCode first.
        viewModel.httpErrorBean.observe(viewLifecycleOwner) {
            HFLog.dToFile(getTAG(), "-roomVideoLayer httpErrorBean---$it")
            if (it is HttpErrorBean.ErrorCodeResult) {
                Toaster.showShort(it.errCode)
            }
            activity?.finish()
        }

        /**
         * 通话音观察者
         */
        VoiceToneAudioCoordinator.observe(this) {
            mIPlayer?.setMute(viewModel.isPlayerMuted())
        }
        viewModel.playerMute.observe(viewLifecycleOwner) {
            HFLog.dToFile(
                getTAG(),
                "playerMute(${it}) mIPlayer == null (${mIPlayer == null})"
            )
            mIPlayer?.setMute(viewModel.isPlayerMuted())
        }

        viewModel.userRoomMute.observe(viewLifecycleOwner) {
            HFLog.dToFile(getTAG(), "userRoomMute(${it}) mIPlayer == null (${mIPlayer == null})")
            mIPlayer?.setMute(viewModel.isPlayerMuted())
        }

        /**
         * 释放播放器
         */
        viewModel.releasePlayer.observe(viewLifecycleOwner) {
            releasePlayer()
        }
        viewModel.showAnchorPicPoster.observe(viewLifecycleOwner) {
            showAnchorPic(it)
        }
        viewModel.activityFinish.observe(viewLifecycleOwner) {
            resetPlayingState()
        }
        viewModel.liveStateBeanLiveData.observe(viewLifecycleOwner) {
            processSocketResponse(it)
        }
        viewModel.blackScreenLiveData.observe(viewLifecycleOwner) {
            showBlackScreen(
                mIsPlayOver,
                it.msg,
                it.end_tm
            )
        }
        // Unlike releasePlayer, this keeps rtmpUrl and mIsPlayOver, so a later resumePlayer can
        // restart the same URL through startPlay.
        viewModel.stopPlayer.observe(viewLifecycleOwner) {
            HFLog.d(getTAG(), "stopPlayer $mIPlayer")
            mPlayRunnable?.let {
                handler.removeCallbacks(it)
            }
            mPlayRunnable = null
            if (mIPlayer != null) {
                mIPlayer?.release(true)
                mIPlayer = null
                mIsPlaying = false
            }
        }
        // Debounced: any earlier pending runnable is removed, so several quick emissions lead to a
        // single startPlay 300 ms after the last one.
        viewModel.resumePlayer.observe(viewLifecycleOwner) {
            mPlayRunnable?.let {
                handler.removeCallbacks(it)
            }
            val runnable = Runnable {
                startPlay()
            }
            mPlayRunnable = runnable
            handler.postDelayed(runnable, 300)
        }
    }

    /***********************************************socket通知处理***********************************************/
    /**
     * 响应播放异常事件
     */
    fun handlePlayException(event: PlayExceptionEvent?) {}

    /**
     * 播放流
     *
     * @param rtmpURL
     */
    private fun play(rtmpURL: String?) {
        // A URL that differs from the current one resets both flags, which is the only way back
        // into playback after releasePlayer. Sending the same URL again keeps the flags, so
        // startPlay ignores it while it is playing.
        if (TextUtils.isEmpty(rtmpURL)) return
        if (rtmpURL != rtmpUrl) {
            rtmpUrl = rtmpURL!!
            mIsPlaying = false
            mIsPlayOver = false
        }
        startPlay()
    }

    private fun startPlay() {
        // A detached fragment is marked as over rather than touching views or child fragments.
        if (isDetached) {
            HFLog.dToFile(getTAG(), "playStart isDetached")
            mIsPlayOver = true
            return
        }
        if (!mIsPlayOver && !mIsPlaying) {
            HFLog.d(getTAG(), "playStart rtmp:${rtmpUrl}")
            if (!TextUtils.isEmpty(rtmpUrl)) {
                mIsPlaying = true
                showPlayerFragment()

                HFLog.d(getTAG(), "isSmallWindow : $isSmallWindow  isFirstPlay : $isFirstPlay  mIPlayer?.isPlaying() : ${mIPlayer?.isPlaying()}")
                // In a small window, the first call leaves an already-running player alone so the
                // stream is not restarted.
                if (isSmallWindow && isFirstPlay && mIPlayer?.isPlaying() == true) {
                    isFirstPlay = false
                } else {
                    mIPlayer?.play(rtmpUrl)
                    mIPlayer?.setMute(viewModel.isPlayerMuted(true))
                }

                // Runs on both branches, so the loading overlay is shown and the ViewModel gets
                // the current player even when play was skipped.
                showPlayerViewLoading()
                viewModel.curPlayer = mIPlayer
            }
        } else {
            HFLog.d(getTAG(), "playStart isPlayOver:${mIsPlayOver} isPlaying:${mIsPlaying}")
        }
    }

    /**
     * 注册bus事件
     */
    private fun registerBusEvents() {
        // Both handlers only log the foreground and background switches.
        HFBus.getInstance().register(getTAG(), ToAppForegroundEvent::class.java, this) {
            HFLog.dToFile(getTAG(), "切换到前台")
        }

        HFBus.getInstance().register(getTAG(), ToAppBackgroundEvent::class.java, this) {
            HFLog.dToFile(getTAG(), "切换到后台")
        }
    }

    /***********************************************播放流相关***********************************************/
    /**
     * 重新observe wrapRoomInfo的变化
     */
    fun reobserveWrapRoomInfo() {
        businessViewModel.wrapRoomInfo.removeObserver(wrapRoomInfoObserver)
        businessViewModel.wrapRoomInfo.observe(viewLifecycleOwner, wrapRoomInfoObserver)
    }

    /**
     * An empty stream ends the live session: the overlay shows the live-over text and the player
     * is released.
     */
    fun playStream(playStream: String?) {
        if (TextUtils.isEmpty(playStream)) {
            showLiveOver()
            releasePlayer()
        } else {
            play(playStream)
        }
    }

    /**
     * 应用房间类型
     * @param roomTypeInt 房间类型
     */
    fun applyRoomTypeLayout(roomTypeInt: Int) {
        // 房间类型为5时显示自定义遮罩
        if (roomTypeInt == RoomTypeConstants.ROOM_TYPE_MOBILE_PORTRAIT) {
            // The mask is only ever made visible here; nothing in this method hides it for other
            // room types.
            binding.flCustomMask.visibility = View.VISIBLE
        }
        // Deferred with post so the size is applied after the root view has been laid out. Width
        // is half the screen on wide screens, otherwise -1, which is MATCH_PARENT. The same params
        // object is set on the video layout and the black-screen text, so the text covers exactly
        // the video area.
        binding.root.post {
            val width = if (AutoSizeUtils.isWideScreen()) {
                (ScreenTools.getScreenWidth(context) / 2)
            } else {
                -1
            }
            val height = RoomPlayerUtils.getPlayerHeight(roomTypeInt)
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            layoutParams.setMargins(0, RoomPlayerUtils.getPlayerMarginTop(roomTypeInt), 0, 0)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            binding.videoLayout.layoutParams = layoutParams
            binding.tvBlackScreen.layoutParams = layoutParams
        }
    }

    /**
     * 更新直播结束布局
     * @param roomTypeInt 房间类型
     */
    fun updateLiveOverLayout(roomTypeInt: Int) {
        // Edits the existing params in place, so the opposite rule must be removed each time.
        // Landscape places the text 200 dp from the top, centred horizontally; every other type
        // centres it in the parent.
        val layoutParams = binding.tvLiveOver.layoutParams as RelativeLayout.LayoutParams
        if (roomTypeInt == RoomTypeConstants.ROOM_TYPE_MOBILE_LANDSCAPE) {
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParams.topMargin = DensityTools.dp2px(context, 200f).toInt()
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        } else {
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        binding.tvLiveOver.layoutParams = layoutParams
    }

    /**
     * 更新黑屏视图
     * @param isVisible 是否显示黑屏
     */
    fun updateBlackScreenVisibility(isVisible: Boolean) {
        // Text is shown only while a countdown is running, that is, while mBlackScreenTime is
        // above zero.
        if (mBlackScreenTime > 0 && isVisible) {
            binding.tvBlackScreen.text = mBlackScreenMsg
            binding.tvBlackScreen.visibility = View.VISIBLE
        } else {
            binding.tvBlackScreen.visibility = View.GONE
        }
    }

    /**
     * 显示播放器
     */
    fun showPlayerFragment() {
        // Undoes the INVISIBLE set by initPlayerFragment; the preloaded player is then reused by
        // the early return below.
        binding.videoLayout.visibility = View.VISIBLE
        HFLog.eToFile(getTAG(), "showPlayerFragment()---1--")
        // 检查播放器是否已初始化，如果已初始化则直接返回
        if (mIPlayer != null) return
        HFLog.eToFile(getTAG(), "showPlayerFragment()---2-- isRadio:$isRadio")
        // The small-window case passes FloatRoomViewManager's playerKey to the new player.
        // commitAllowingStateLoss lets the replace go ahead even after state has been saved.
        val ijkPlayerFragment = IJKPlayerFragment(isRadio)
        if (isSmallWindow) {
            val playKey: String = FloatRoomViewManager.playerKey
            if (playKey.isNotEmpty()) {
                ijkPlayerFragment.playerKey = playKey
            }
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.video_layout, ijkPlayerFragment, PLAYER_TAG)
        transaction.commitAllowingStateLoss()
        mIPlayer = ijkPlayerFragment
        HFLog.eToFile(getTAG(), "showPlayerFragment()---3-- mIPlayer:$mIPlayer")
    }

    /**
     * 显示播放器Error页面
     */
    fun showPlayerViewError() {
        HFLog.eToFile(getTAG(), "showPlayerViewError()--1--")
        // The error view appears 8 s later, and only if the state is still STATE_PLAY_ERROR then.
        // The subscription is tied to the view lifecycle, so it does not run after the view is
        // destroyed.
        mTimeOutTimer = Observable.timer(8, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(viewLifecycleOwner))
            .subscribe {
                if (viewModel.curPlayerState.value == RoomPlayerState.STATE_PLAY_ERROR) {
                    HFLog.eToFile(getTAG(), "showPlayerViewError()--2--")
                    binding.rlVideoLoading.visibility = View.VISIBLE
                    binding.tvLiveOver.visibility = View.VISIBLE
                    binding.tvLiveOver.text = getString(R.string.live_error_tips)
                }
            }
    }

    /**
     * 直播结束
     */
    fun showLiveOver() {
        binding.rlVideoLoading.visibility = View.VISIBLE
        binding.tvLiveOver.text = getText(R.string.live_over)
        // Visibility is set 100 ms later, while the text is set at once. The STATE_PLAY_END posted
        // below makes handleCurPlayerState send LiveStateEvent(false).
        binding.tvLiveOver.postDelayed({ binding.tvLiveOver.visibility = View.VISIBLE }, 100L)
        viewModel.curPlayerState.value = RoomPlayerState.STATE_PLAY_END
    }

    /**
     * 显示播放器loading页面
     */
    fun showPlayerViewLoading() {
        binding.rlVideoLoading.visibility = View.VISIBLE
        binding.tvLiveOver.visibility = View.GONE
        viewModel.curPlayerState.value = 3
    }

    /**
     * 显示播放器正在播放页面
     */
    fun showPlayerViewPlaying() {
        HFLog.eToFile(getTAG(), "showPlayerViewPlaying()--")
        binding.rlVideoLoading.visibility = View.GONE
    }

    /**
     * 处理黑屏显示
     *
     * @param tm 黑屏显示时间 单位s
     */
    fun performBlackScreen(tm: Long) {
        // 将黑屏时间赋值给黑屏时间变量
        mBlackScreenTimer?.dispose()
        // Set before subscribing, so the updateBlackScreenVisibility call right after
        // performBlackScreen in showBlackScreen already sees a positive time.
        mBlackScreenTime = tm

        // 创建一个Observable，每秒发射一个数字，发射时长为tm
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(tm) // 最多发射tm次
            .observeOn(AndroidSchedulers.mainThread()) // 在主线程中观察
            .to(bindLifecycle(viewLifecycleOwner)) //进行生命周期管理
            .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so that the next performBlackScreen call can cancel this countdown.
                    mBlackScreenTimer = d
                }

                /**
                 * 当每个数字发射时调用
                 * @param t 发射的数字
                 */
                override fun onNext(t: Long) {
                    HFLog.d(getTAG(), "performBlackScreen---$t")// 在日志中打印发射的数字
                }

                /**
                 * 当发射结束时调用
                 */
                override fun onComplete() {
                    binding.tvBlackScreen.visibility = View.GONE // 隐藏黑屏视图
                    mBlackScreenTime = 0 // 黑屏时间变量归零
                }

                /**
                 * 当发生错误时调用
                 * @param e 抛出的异常
                 */
                override fun onError(e: Throwable) {
                    mBlackScreenTime = 0 // 黑屏时间变量归零
                    binding.tvBlackScreen.visibility = View.GONE // 隐藏黑屏视图
                }
            })
    }

    /**
     * 直播结束清理UI
     */
    fun onLiveOverCleanup() {}

    /**
     * 处理 直播开始
     */
    fun handleLiveStart(it: LiveStateBean?) {
        HFLog.eToFile(getTAG(), "105消息 ----> $it")
        updateRoomType(it?.videotype)
        /**
         * 处理直播推流信息
         */
        if (TextUtils.isEmpty(it?.flvtitle)) {
            viewModel.curPlayerState.value = 1
        } else {
            viewModel.curPlayerState.value = 2
            var mRtmp = "https://${rioAddress}/httpflv/"
            mRtmp = "$mRtmp${it?.flvtitle}"
            mRtmp = "$mRtmp.flv"
            playStream(mRtmp)
            HFLog.eToFile(getTAG(), "105消息 ----> mRtmp$mRtmp")
        }
    }

    /**
     * 重置播放中的状态
     */
    fun resetPlayingState() {
        // Clears only mIsPlaying, so startPlay can run again for the same URL unless playback has
        // been marked over.
        mIsPlaying = false
    }

    /***********************************************设置直播间UI布局***********************************************/
    /**
     * 更新直播间的房间类型布局
     */
    fun updateRoomType(roomTypeInt: String?) {
        HFLog.d(getTAG(), "---updateRoomType----${roomTypeInt}")
        // Null, empty and "-1" leave the layout unchanged. Any other value must be a decimal
        // integer, because toInt throws otherwise.
        if (roomTypeInt == null || roomTypeInt.isEmpty()) return
        if (TextUtils.equals("-1", roomTypeInt)) return
        applyRoomTypeLayout(roomTypeInt.toInt())
        updateLiveOverLayout(roomTypeInt.toInt())
    }

    /**
     * 显示主播个人照片
     */
    fun showAnchorPic(picUrl: String?) {}

    /**
     * A null state is ignored. Every other state cancels any pending error timer and posts
     * LiveStateEvent, which is true for all states except STATE_PLAY_END, including the literal
     * values posted elsewhere in this class.
     */
    fun handleCurPlayerState(playState: Int?) {
        if (playState == null) {
            return
        }
        HFLog.dToFile(
            getTAG(),
            "------dealCurPlayerStateChange--$playState"
        )
        mTimeOutTimer?.dispose()
        // 判断播放状态，根据不同状态进行不同处理
        when (playState) {
            // 错误状态，显示错误视图
            RoomPlayerState.STATE_PLAY_ERROR -> {
                showPlayerViewError()
            }

            // 播放状态，显示播放视图
            RoomPlayerState.STATE_PLAYING -> {
                showPlayerViewPlaying()
            }
        }
        HFBus.getInstance()
            .postEvent(LiveStateEvent(RoomPlayerState.STATE_PLAY_END != playState))
    }

    /**
     * 处理socket通知
     */
    fun processSocketResponse(liveStateBean: LiveStateBean?) {
        if (liveStateBean != null) {
            HFLog.d(getTAG(), "---processSocketResponse---$liveStateBean")
            // Live-over is checked first. A live start also re-shows the black screen if its
            // countdown is still running.
            if (liveStateBean.isLiveOver()) {
                onLiveOver()
            } else if (liveStateBean.isLiveStart()) {
                handleLiveStart(liveStateBean)
                updateBlackScreenVisibility(true)
            }
        }
    }

    /**
     * 初始化播放器
     */
    fun initPlayerFragment() {
        // Preloads the player while the layout is invisible; because mIPlayer is set here,
        // showPlayerFragment later only makes the layout visible.
        binding.videoLayout.visibility = View.INVISIBLE
        HFLog.d(getTAG(), "initPlayerFragment()--- isRadio: $isRadio")
        val ijkPlayerFragment = IJKPlayerFragment(isRadio)
        if (isSmallWindow) {
            val playKey = FloatRoomViewManager.playerKey
            if (playKey.isNotEmpty()) {
                ijkPlayerFragment.playerKey = playKey
            }
        }
        // 预加载播放器，不显示
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.video_layout, ijkPlayerFragment, PLAYER_TAG)
        transaction.commitAllowingStateLoss()
        mIPlayer = ijkPlayerFragment
    }


    /**
     * 更新房间信息
     * @param roomType 房间类型
     */
    fun updateRoomLayout(roomType: Int) {
        applyRoomTypeLayout(roomType)
        updateLiveOverLayout(roomType)
    }

    override fun getTAG(): String {
        return tag
    }

    override fun initData() {}
    override fun initView() {
        // Layout comes first, then the player is preloaded before observers can call startPlay,
        // and the exception handler is registered last.
        updateRoomLayout(viewModel.roomType)
        // 初始化播放器
        initPlayerFragment()
        // 观察ViewModel中的LiveData，更新UI
        observeViewModel()
        // 注册播放异常事件
        registerPlayExceptionEvent()
    }

    /**
     * Bus handlers are registered in onCreate, before any view exists, under this instance's tag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册bus
        registerBusEvents()
    }

    override fun onDestroyView() {
        // Cancels the pending resume, then calls release() with no argument and, unlike
        // releasePlayer, leaves mIPlayer set. The ViewModel's state is reset after
        // super.onDestroyView.
        VoiceToneAudioCoordinator.removeObserver(this)

        HFLog.d(getTAG(), "onDestroyView()")
        // 取消播放runnable
        if (mPlayRunnable != null) {
            handler.removeCallbacks(mPlayRunnable!!)
            mPlayRunnable = null
        }

        // 释放播放器
        mIPlayer?.release()

        super.onDestroyView()

        // 重置ViewModel的播放器状态
        resetViewModelState()
    }

    /**
     * 直播结束
     */
    fun onLiveOver() {
        // The player is released before the live-over overlay is shown, and the black-screen text
        // is then hidden while its countdown keeps running.
        HFLog.dToFile(getTAG(), "-----liveOver---")
        onLiveOverCleanup()
        releasePlayer()// 释放播放器
        showLiveOver()// 显示直播结束的文字
        updateBlackScreenVisibility(false)
    }

    fun resetViewModelState() {
        // Writes STATE_INIT, which handleCurPlayerState treats as not ended and reports as
        // LiveStateEvent(true) to any observer still active.
        viewModel.curPlayerState.value = RoomPlayerState.STATE_INIT
        viewModel.clearStream()
    }

    override fun requireParentViewModel(): Boolean {
        return true
    }

    fun showBlackScreen(isPlayOver: Boolean, msg: String?, endTm: String?) {
        // Does nothing unless CharacterUtils.isNumber accepts endTm, which is taken as the
        // countdown length in seconds. The message is stored before the countdown starts so the
        // visibility update can show it.
        if (CharacterUtils.isNumber(endTm)) {
            mBlackScreenMsg = msg
            performBlackScreen(endTm!!.toLong())
            updateBlackScreenVisibility(!isPlayOver)
        }
    }

    /**
     * 释放播放器
     */
    fun releasePlayer() {
        // Sets mIsPlayOver so startPlay refuses to run; clearing rtmpUrl means any non-empty URL
        // passed to play later counts as new and reopens playback.
        rtmpUrl = ""
        mIsPlaying = false
        mIsPlayOver = true
        if (mIPlayer != null) {
            // 释放并清空播放器
            mIPlayer!!.release(true)
            mIPlayer = null
        }
        HFLog.dToFile(getTAG(), "---playOver---")
    }

    /***********************************************事件处理***********************************************/
    /**
     * 注册播放异常事件
     */
    fun registerPlayExceptionEvent() {
        // The handler delegates to handlePlayException, whose body is empty.
        HFBus.getInstance()
            .register(getTAG(), PlayExceptionEvent::class.java, this) { handlePlayException(it) }
    }


    /**
     * PLAYER_TAG is the tag that showPlayerFragment and initPlayerFragment both use for the child
     * player in video_layout.
     */
    companion object {
        /***********************************************常量定义***********************************************/
        /**
         * 播放器视图标签信息 Fragment标签信息
         */
        const val PLAYER_TAG = "IJKPlayerFragment"
    }

}
