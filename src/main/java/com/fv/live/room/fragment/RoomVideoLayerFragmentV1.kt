/*
 * Shows a live room's video stream and the overlays around it: a loading layer, a live-over or
 * error text, and a timed black-screen notice. Room info from the activity-shared
 * RoomBusinessViewModel and socket live-state beans from this fragment's view model both pass
 * through applyRoomType for layout and setPlayStream → play → tryPlayStream for playback, which
 * hosts an IJKPlayerFragment as a child inside video_layout. The fields playStream, playStarted
 * and playOver gate playback so one URL is played once, until a different URL arrives or
 * onPlayOver resets them. Values written to viewModel.curPlayerState come back through its
 * observer into dealCurPlayerStateChange, which updates views and posts LiveStateEvent. Observers
 * are bound to viewLifecycleOwner, so they are registered from initView and dropped when the view
 * is destroyed.
 */
package com.fv.live.room.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fv.live.connectseat.bean.ConnectSeatInfoBean
import com.fv.live.connectseat.viewmodel.ConnectSeatViewModel
import com.fv.live.room.R
import com.fv.live.room.databinding.FragmentVideoLayerBinding
import com.fv.live.room.event.LiveStateEvent
import com.fv.live.room.event.PlayExceptionEvent
import com.fv.live.room.util.IPlayer
import com.fv.live.room.util.RoomPlayerState
import com.fv.live.room.util.RoomPlayerUtils
import com.fv.live.room.util.RoomTypeConstants
import com.fv.live.room.viewmodel.RoomVideoLayerViewModel
import com.hf.autosizelib.util.AutoSizeUtils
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
 * 直播间VideoLayer
 */
class RoomVideoLayerFragmentV1 : BaseVBVMFragment<FragmentVideoLayerBinding, RoomVideoLayerViewModel>() {
    companion object {
        const val TAG = "RoomVideoLayerFragmentV1"

        const val PLAYER_TAG = "IJKPlayerFragment"

        const val CHANGE_SCREEN_TYPE_SUFFIX = "_changeScreenType"

        const val ROOM_GLASS_BACK = "room_glass_back"
    }

    /**
     * Pending 8-second error check from showPlayerViewError; disposed on every player state
     * change, so only the latest error can surface.
     */
    private var timeoutDisposable: Disposable? = null

    /**
     * Subscription of the running black-screen countdown, replaced whenever a new countdown
     * starts.
     */
    private var blackScreenDisposable: Disposable? = null

    /**
     * Length in seconds of the current black-screen countdown; reset to 0 when it completes or
     * fails, which makes setBlackScreenVisible hide the notice.
     */
    private var blackScreenTime: Long = 0

    private var blackScreenMsg: String? = ""

    /**
     * URL currently played or waiting to play; null after onPlayOver, so play() treats any later
     * URL as new.
     */
    private var playStream: String? = ""

    /**
     * True once tryPlayStream has called play for playStream, which stops repeated play calls for
     * the same URL.
     */
    private var playStarted = false

    /**
     * Set by onPlayOver or a detached fragment; blocks tryPlayStream until play() receives a
     * different URL, and is passed as isPlayOver for blackScreenLiveData.
     */
    private var playOver = false

    /**
     * Current player child fragment; null between onPlayOver and the next showPlayerFragment.
     */
    private var player: IPlayer? = null

    override fun isParentActivity(): Boolean = true

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    private val connectSeatViewModel: ConnectSeatViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ConnectSeatViewModel::class.java)
    }

    /***activity共享的roomBusinessViewModel**/
    private val roomBusinessViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RoomBusinessViewModel::class.java)
    }

    /**
     * Kept as a field so rebindRoomInfoObserver can remove and re-add this same instance.
     */
    private val wrapRoomInfoObserver = Observer<NewWrapRoomInfo?> { roomInfo ->
        roomInfo?.run {
            HFLog.eToFile(TAG,"RoomVideoLayerFragment 获取到wrapRoomInfo--" + roomInfo)

            val videoType = liveinfo?.videotype
            applyRoomType(videoType)

            //维护player 状态
            if (!TextUtils.isEmpty(liveinfo?.stream)) {
                viewModel.curPlayerState.setValue(2)
                if (blackScreenInfo != null) {
                    showBlackScreen(false, blackScreenInfo?.msg, blackScreenInfo?.endtm)
                }
                setPlayStream(liveinfo?.stream)
            } else {
                viewModel.curPlayerState.setValue(1)
                if (blackScreenInfo != null) {
                    showBlackScreen(true,
                        blackScreenInfo?.msg,
                        blackScreenInfo?.endtm)
                }
            }
        }
    }

    /**
     * interval(0, 1s).take(tm) emits at 0, 1, … tm-1 seconds and then completes; for tm = 3 that
     * is 0, 1 and 2 seconds, after which blackScreenTime drops to 0 and the notice hides. tm = 0
     * completes at once. bindLifecycle ends it with the view.
     */
    @SuppressLint("CheckResult")
    private fun startBlackScreenCountdown(tm: Long) {
        // Set before subscribing so that setBlackScreenVisible, called right after, sees a
        // remaining time above zero. Any earlier countdown is stopped first.
        blackScreenDisposable?.dispose()
        blackScreenTime = tm
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(tm).observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(viewLifecycleOwner)).subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    blackScreenDisposable = d
                }

                override fun onNext(aLong: Long) {
                    HFLog.d(TAG, "performBlackScreen---" + aLong)
                }

                override fun onError(e: Throwable) {
                    blackScreenTime = 0
                    binding.tvBlackScreen.visibility = View.GONE
                }

                override fun onComplete() {
                    binding.tvBlackScreen.visibility = View.GONE
                    blackScreenTime = 0
                }
            })
    }

    /**
     * Applies the layout from videotype first, then either only marks the state or also hands the
     * stream to setPlayStream.
     */
    private fun handleLiveState(liveStateBean: LiveStateBean?) {
        HFLog.eToFile(TAG, "105消息 ----> $liveStateBean")
        applyRoomType(liveStateBean?.videotype)

        if (TextUtils.isEmpty(liveStateBean?.stream)) {
            //直播未开始
            viewModel.curPlayerState.setValue(1)
        } else {
            //直播开始
            viewModel.curPlayerState.setValue(2)
            setPlayStream(liveStateBean?.stream)
        }
    }

    /**
     * Null, empty or "-1" leaves the layout unchanged; any other value is parsed with toInt, so
     * "2" updates both the player and the live-over layouts for type 2.
     */
    private fun applyRoomType(roomTypeInt: String?) {
        if (roomTypeInt.isNullOrEmpty()) {
            return
        }
        if (TextUtils.equals("-1", roomTypeInt)) {
            return
        }

        val int = roomTypeInt.toInt()
        updatePlayerLayout(int)
        updateLiveOverLayout(int)
    }

    private fun resetLiveState() {
    }

    /**
     * Clears only playStarted, so a later tryPlayStream can start the same URL again unless
     * playOver is set.
     */
    private fun resetPlayingFlag() {
        playStarted = false
    }

    private fun showAnchorPicPoster(url: String?) {
    }

    /**
     * Repeated errors each cancel and restart the 8-second timer. Only PLAYING and PLAY_ERROR
     * change views here, while LiveStateEvent carries false only for STATE_PLAY_END.
     */
    private fun dealCurPlayerStateChange(playState: Int?) {
        if (playState == null) {
            return
        }

        HFLog.dToFile(TAG, "------dealCurPlayerStateChange--" + playState)

        timeoutDisposable?.run {
            dispose()
        }

        //播放器状态监听
        when (playState) {
            RoomPlayerState.STATE_PLAYING -> showPlayerViewPlaying()

            RoomPlayerState.STATE_PLAY_ERROR -> showPlayerViewError()
        }

        //直播是否结束
        HFBus.getInstance().postEvent(LiveStateEvent(RoomPlayerState.STATE_PLAY_END != playState))
    }

    /**
     * socket数据回来先判断是否是直播结束
     * 如果不是则继续判断是否是直播开始，直播开始需要播放直播流和黑屏
     */
    private fun processSocketResponse(liveStateBean: LiveStateBean?) {
        // setBlackScreenVisible(true) shows the notice only when a countdown from an earlier
        // showBlackScreen is still running; beans that are neither over nor start are ignored.
        if (liveStateBean == null) {
            return
        }
        HFLog.d(TAG, "---processSocketResponse---" + liveStateBean)
        if (liveStateBean.isLiveOver()) {
            onLiveOver()
        } else {
            if (liveStateBean.isLiveStart()) {
                handleLiveState(liveStateBean)
                setBlackScreenVisible(true)
            }
        }
    }

    override fun initData() {
    }

    /**
     * The player fragment is added before the observers, so playerMute and the first play already
     * find a player.
     */
    override fun initView() {
        //根据传入的roomType处理一次布局
        applyRoomTypeLayout(viewModel.roomType)
        initPlayerFragment()

        observeViewModels()

        registerPlayExceptionBus()

        registerConnectSeatBus()
    }

    private fun obtainRoomBusinessViewModel(): RoomBusinessViewModel {
        return roomBusinessViewModel
    }

    /**
     * replace swaps out anything already in video_layout, and commitAllowingStateLoss does not
     * throw when the state has already been saved.
     */
    private fun initPlayerFragment() {
        val playerFragment: IJKPlayerFragment
        // Stays invisible until showPlayerFragment runs for the first stream.
        binding.videoLayout.visibility = View.INVISIBLE
        playerFragment = IJKPlayerFragment()

        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.video_layout, playerFragment, PLAYER_TAG)
        fragmentTransaction.commitAllowingStateLoss()
        player = playerFragment
    }

    private fun applyRoomTypeLayout(roomType: Int) {
        updatePlayerLayout(roomType)
        updateLiveOverLayout(roomType)
    }

    private fun observeViewModels() {
        obtainRoomBusinessViewModel().wrapRoomInfo.observe(viewLifecycleOwner, wrapRoomInfoObserver)

        //重置观察 resetObserver
        obtainRoomBusinessViewModel().resetObserver.observe(viewLifecycleOwner, Observer {
            rebindRoomInfoObserver()
        })

        viewModel.curPlayerState.observe(viewLifecycleOwner) { curPlayerState ->
            dealCurPlayerStateChange(curPlayerState)
        }

        // Every error finishes the activity; only ErrorCodeResult also shows its errCode as a
        // toast.
        viewModel.httpErrorBean.observe(viewLifecycleOwner) { httpErrorBean ->
            HFLog.dToFile(TAG, "-roomVideoLayer httpErrorBean---" + httpErrorBean)

            if (httpErrorBean is HttpErrorBean.ErrorCodeResult) {
                Toaster.showShort(httpErrorBean.errCode)
            }
            activity?.finish()
        }

        // With player null, for example after onPlayOver, the mute value is dropped.
        viewModel.playerMute.observe(viewLifecycleOwner, Observer { player?.setMute(it) })

        viewModel.releasePlayer.observe(viewLifecycleOwner, Observer { onPlayOver() })

        viewModel.showAnchorPicPoster.observe(viewLifecycleOwner, Observer { picUrl ->
            showAnchorPicPoster(picUrl)
        })

        viewModel.activityFinish.observe(viewLifecycleOwner, Observer { resetPlayingFlag() })

        /******直播socket******/
        viewModel.liveStateBeanLiveData.observe(viewLifecycleOwner, Observer { processSocketResponse(it) })
        // playOver is passed as isPlayOver, so after playback has ended the countdown runs but the
        // notice stays hidden.
        viewModel.blackScreenLiveData.observe(viewLifecycleOwner, Observer {
            showBlackScreen(playOver, it!!.msg, it.end_tm)
        })
    }

    /**
     * The countdown is not stopped here; only the notice is hidden. showLiveOverView sets
     * STATE_PLAY_END, so listeners get LiveStateEvent(false).
     */
    private fun onLiveOver() {
        HFLog.dToFile(TAG, "-----liveOver---")
        resetLiveState()
        onPlayOver()
        showLiveOverView()
        setBlackScreenVisible(false)
    }

    /**
     * Registered in onCreate rather than in initView, so this subscription is tied to the fragment
     * and not to its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerAppStateBus()
    }

    /**
     * The player is released before super; afterwards the view model is reset to STATE_INIT with
     * its stream cleared, so a recreated view starts without the old state.
     */
    override fun onDestroyView() {
        player?.release()
        super.onDestroyView()
        resetPlayerState()
    }

    private fun resetPlayerState() {
        viewModel.curPlayerState.setValue(RoomPlayerState.STATE_INIT)
        viewModel.clearStream()
    }

    /**
     * Ignored unless endTm is numeric; the value becomes the countdown length in seconds, so "30"
     * gives a 30-second notice that is visible unless isPlayOver is true.
     */
    private fun showBlackScreen(isPlayOver: Boolean, msg: String?, endTm: String?) {
        if (!CharacterUtils.isNumber(endTm)) return

        blackScreenMsg = msg
        startBlackScreenCountdown(endTm!!.toLong())
        setBlackScreenVisible(!isPlayOver)
    }

    /**
     * Clearing playStream as well as the flags lets the next non-empty URL play, even if it equals
     * the previous one.
     */
    private fun onPlayOver() {
        playStream = null
        playStarted = false
        playOver = true

        player?.run {
            release(true)
            // With player null, showPlayerFragment creates a fresh IJKPlayerFragment before the
            // next play.
            player = null
        }
        HFLog.dToFile(TAG, "---playOver---")
    }

    /**
     * Guards run in order: a detached fragment marks playOver, then an ended, already started or
     * empty stream returns. Calling play("a") twice starts playback once.
     */
    @SuppressLint("CheckResult")
    private fun tryPlayStream() {
        if (isDetached) {
            //界面销毁后，不再处理
            playOver = true
            return
        }
        if (playOver || playStarted || TextUtils.isEmpty(playStream)) {
            return
        }

        playStarted = true
        showPlayerFragment()
        player?.play(playStream!!)
        showLoading()
    }

    /**
     * Both handlers only write a log line.
     */
    private fun registerAppStateBus() {
        HFBus.getInstance()
            .register(TAG, ToAppForegroundEvent::class.java, this) { bean -> HFLog.dToFile(TAG, "切换到前台") }
        HFBus.getInstance()
            .register(TAG, ToAppBackgroundEvent::class.java, this) { event -> HFLog.dToFile(TAG, "切换到后台") }
    }

    private fun registerPlayExceptionBus() {
        HFBus.getInstance().register(TAG, PlayExceptionEvent::class.java, this) { onPlayException(it) }
    }

    /**
     * Adding the observer again makes LiveData redeliver its latest room info, which runs the
     * whole wrapRoomInfoObserver again.
     */
    private fun rebindRoomInfoObserver() {
        obtainRoomBusinessViewModel().wrapRoomInfo.removeObserver(wrapRoomInfoObserver)
        obtainRoomBusinessViewModel().wrapRoomInfo.observe(viewLifecycleOwner, wrapRoomInfoObserver)
    }

    private fun onPlayException(it: PlayExceptionEvent) {

    }

    fun onConnectSeatInfo(it: ConnectSeatInfoBean?) {

    }

    /**
     * An empty stream is treated as the live ending: the over view is shown and the player is
     * released.
     */
    private fun setPlayStream(playStream: String?) {
        HFLog.dToFile(TAG, "----setPlayStream---$playStream")
        if (TextUtils.isEmpty(playStream)) {
            showLiveOverView()
            onPlayOver()
        } else {
            play(playStream)
        }
    }

    /**
     * A different URL resets both flags so it can start; for the same URL the flags are kept and
     * tryPlayStream decides.
     */
    private fun play(rtmpURL: String?) {
        if (TextUtils.isEmpty(rtmpURL)) {
            return
        }

        if (rtmpURL != playStream) {
            //播流地址更新
            playStream = rtmpURL!!
            playStarted = false
            playOver = false
        }
        tryPlayStream()
    }

    /**
     * 动态更改播放窗口样式
     *
     * @param roomType 视频模式
     */
    private fun updatePlayerLayout(roomType: Int) {
        // Posted so it runs after the current layout pass. Width is half the screen on wide
        // screens, else -1 (MATCH_PARENT); the same params go to the video and the notice, so the
        // notice covers the video exactly.
        binding.root.post {
            val screenWidth = (if (AutoSizeUtils.isWideScreen()) ScreenTools.getScreenWidth(context) / 2 else -1)
            val screenHeight = RoomPlayerUtils.getPlayerHeight(roomType)

            val params = RelativeLayout.LayoutParams(screenWidth, screenHeight)
            params.setMargins(0, RoomPlayerUtils.getPlayerMarginTop(roomType), 0, 0)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)

            binding.videoLayout.layoutParams = params
            binding.tvBlackScreen.layoutParams = params
        }
    }

    /**
     * Runs right away, unlike updatePlayerLayout; the mobile-landscape type puts the text 200dp
     * from the top, centered horizontally, and every other type centers it in the parent.
     */
    private fun updateLiveOverLayout(roomType: Int) {
        val params = binding.tvLiveOver.layoutParams as RelativeLayout.LayoutParams
        if (roomType == RoomTypeConstants.ROOM_TYPE_MOBILE_LANDSCAPE) {
            params.removeRule(RelativeLayout.CENTER_IN_PARENT)
            params.topMargin = DensityTools.dp2px(context, 200f).toInt()
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        } else {
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        binding.tvLiveOver.layoutParams = params
    }

    /**
     * Shows the notice only while a countdown is running and visible is true; otherwise it hides
     * it.
     */
    private fun setBlackScreenVisible(visible: Boolean) {
        if ((blackScreenTime <= 0) || !visible) {
            binding.tvBlackScreen.visibility = View.GONE
        } else {
            binding.tvBlackScreen.text = blackScreenMsg
            binding.tvBlackScreen.visibility = View.VISIBLE
        }
    }

    /**
     * Always makes the container visible, but creates a new player fragment only when player is
     * null.
     */
    private fun showPlayerFragment() {
        binding.videoLayout.visibility = View.VISIBLE

        HFLog.eToFile(TAG, "showPlayerFragment()---1--")

        if (player != null) {
            return
        }
        HFLog.eToFile(TAG, "showPlayerFragment()---2--")
        val playerFragment: IJKPlayerFragment
        playerFragment = IJKPlayerFragment()

        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.video_layout, playerFragment, PLAYER_TAG)
        fragmentTransaction.commitAllowingStateLoss()
        player = playerFragment
    }


    /**
     * The 8-second check re-reads the current state, so an error that cleared in the meantime
     * shows nothing.
     */
    private fun showPlayerViewError() {
        HFLog.eToFile(TAG, "showPlayerViewError()--1--")
        timeoutDisposable = Observable.timer(8, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(viewLifecycleOwner))
            .subscribe {
                // 如果8s播放还是错误的，则显示
                if (viewModel.curPlayerState.value == RoomPlayerState.STATE_PLAY_ERROR) {
                    HFLog.eToFile(TAG, "showPlayerViewError()--2--")
                    binding.rlVideoLoading.visibility = View.VISIBLE
                    binding.tvLiveOver.visibility = View.VISIBLE
                    binding.tvLiveOver.text = getString(R.string.live_error_tips)
                }
            }
    }

    /**
     * The text appears after a 100 ms delay; the STATE_PLAY_END value triggers
     * dealCurPlayerStateChange.
     */
    private fun showLiveOverView() {
        binding.rlVideoLoading.visibility = View.VISIBLE
        binding.tvLiveOver.text = getText(R.string.live_over)
        binding.tvLiveOver.postDelayed((Runnable { binding.tvLiveOver.visibility = View.VISIBLE }), 100)
        viewModel.curPlayerState.setValue(RoomPlayerState.STATE_PLAY_END)
    }

    /**
     * Called right after play, so the loading layer stays until the state reaches STATE_PLAYING.
     */
    private fun showLoading() {
        binding.rlVideoLoading.visibility = View.VISIBLE
        binding.tvLiveOver.visibility = View.GONE
        viewModel.curPlayerState.setValue(3)
    }

    private fun showPlayerViewPlaying() {
        HFLog.eToFile(TAG, "showPlayerViewPlaying()--")
        binding.rlVideoLoading.visibility = View.GONE
    }

    /**
     * Bound to viewLifecycleOwner, so it must be called after the view exists, as initView does.
     */
    fun registerConnectSeatBus() {
        HFBus.getInstance().register(TAG, ConnectSeatInfoBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(viewLifecycleOwner))
            .subscribe { connectSeatInfoBean -> onConnectSeatInfo(connectSeatInfoBean) }
    }
}
