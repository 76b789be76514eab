/*
 * Hosts a live room screen that swaps one room fragment for another as the user drags vertically
 * between rooms. The main path runs from roomInfoViewModel.wrapRoomInfo into
 * slideViewModel.forwardRoomInfo. A one-shot observer on forwardRoomInfo applies the room, syncs
 * the room-info and business view models, and recreates the fragment under fragment_layout. Edge
 * drags on swipRoot prefetch neighbouring room data. When a drag is released, the current fragment
 * is torn down, the slide index moves and room info is re-observed after a delay. Bus events and
 * resetRoomInfoData can close the screen, refresh the current room or switch to another one.
 */
package com.fv.live.room.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.room.R
import com.fv.live.room.bean.RefreshCurRoomEvent
import com.fv.live.room.bean.RoomSlideBean
import com.fv.live.room.databinding.ActivityRoomControlBinding
import com.fv.live.room.event.RoomCloseEvent
import com.fv.live.room.event.SudV2GameVisibilityEvent
import com.fv.live.room.fragment.RoomBaseFragment
import com.fv.live.room.viewmodel.RoomInfoViewModel
import com.fv.live.room.viewmodel.RoomSlideViewModelV1
import com.fv.live.room.viewmodel.RoomVideoLayerViewModel
import com.fv.live.room.widget.RoomSlideLayoutV1
import com.hf.baselib.apm.UmengAPMProxy
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.LastRoomAnchorInfoBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.ResetRoomInfoData
import com.hf.baselib.bean.SimpleRoomBean
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.FastDoubleClickUtil
import com.hf.baselib.utils.LiveDataOperate
import com.hf.baselib.utils.NetWorkUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.JvmField
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView

/**
 * Opened through the router at this path. The autowired fields below are filled by the inject call
 * in onCreate.
 */
@Route(path = "/room/RoomControlActivity")
class RoomControlActivity : BaseViewBindingActivity<ActivityRoomControlBinding>() {

    //当前房间数据
    private var curWrapRoomInfo: NewWrapRoomInfo? = null

    /**
     * Starts as the route extra. It is replaced by enterRoom and by edgeDragEnd, and every new
     * fragment receives it in its arguments bundle.
     */
    @JvmField
    @Autowired(name = "simpleRoomBean")
    var simpleRoomBean: SimpleRoomBean? = null

    private var roomFragment: RoomBaseFragment<*, *>? = null

    /**
     * Mirrors the latest SudV2GameVisibilityEvent. While it is true, room sliding stays disabled.
     */
    private var sudGameVisible = false

    /**
     * Posted 500 ms after a room is applied to turn sliding back on. It re-reads sudGameVisible
     * when it runs, so a game shown in the meantime keeps sliding off.
     */
    private val updateSwipeEnabledTask = Runnable {
        binding.swipRoot.setEnable(!sudGameVisible)
    }

    /**
     * Each observer is created once and cached, so the same instance can later be removed from its
     * LiveData inside its own handler.
     */
    private var nextPosterObserver: Observer<String?>? = null

    private var nextRoomObserver: Observer<RoomSlideBean?>? = null

    private var forwardRoomObserver: Observer<NewWrapRoomInfo?>? = null

    private var prePosterObserver: Observer<String?>? = null

    /**
     * Holds the pending delayed re-observe, so that a new drag release can dispose it before
     * scheduling another.
     */
    private var delayDisposable: Disposable? = null

    /**
     * Remembers the room requested through resetRoomInfoData until enterRoom reads its ids and
     * bean.
     */
    private var resetRoomInfoData: ResetRoomInfoData? = null

    private var initialState: String = "0"

    /**
     * Overwritten by enterRoomByIds and applyWrapRoomInfo. onResetRoomInfo compares it against
     * requested ids to detect the current room.
     */
    @JvmField
    @Autowired(name = "key_ruid")
    var ruid: String? = ""

    @JvmField
    @Autowired(name = "key_rid")
    var rid: String? = ""

    private var lastRoomAnchorInfo: LastRoomAnchorInfoBean? = null


    /**
     * Built lazily and reused on later calls. If dialogUtils is still null, nothing is created and
     * nothing is shown.
     */
    private var confirmDialog: Dialog? = null

    private var dialogUtils: DialogUtils? = null

    /**
     * Each lazy view model comes from ViewModelProvider(this), so it is scoped to this activity
     * and lives across room swaps.
     */
    val videoLayerViewModel: RoomVideoLayerViewModel by lazy {
        createVideoLayerViewModel()
    }

    val businessViewModel: RoomBusinessViewModel by lazy {
        createBusinessViewModel()
    }

    private fun createBusinessViewModel(): RoomBusinessViewModel {
        return ViewModelProvider(this).get(RoomBusinessViewModel::class.java)
    }

    private fun createRoomInfoViewModel(): RoomInfoViewModel {
        return ViewModelProvider(this).get(RoomInfoViewModel::class.java)
    }

    private fun createSlideViewModel(): RoomSlideViewModelV1 {
        return ViewModelProvider(this).get(RoomSlideViewModelV1::class.java)
    }

    private fun createVideoLayerViewModel(): RoomVideoLayerViewModel {
        return ViewModelProvider(this).get(RoomVideoLayerViewModel::class.java)
    }

    /**
     * Set by each requestRoomInfo call. While it is true, loadRandomRoom skips fetching a random
     * room.
     */
    private var isRefreshing = false

    /**
     * Guards a room switch in a fixed order. Null data is ignored, then a request with neither rid
     * nor uid is rejected with a toast. A request matching the current rid or ruid is rejected as
     * already in that room. Otherwise the data is stored and the user is asked to confirm when
     * isInRoom is true, or entered directly when it is false.
     */
    private fun onResetRoomInfo(resetRoomInfoData: ResetRoomInfoData?) {
        HFLog.dToFile(TAG, "mRoomBusinessViewModel.resetData.observe---" + resetRoomInfoData)
        if (resetRoomInfoData == null) {
            return
        }
        val needRid: String? = resetRoomInfoData.rid
        val needUid: String? = resetRoomInfoData.uid
        if (TextUtils.isEmpty(needRid)) {
            if (TextUtils.isEmpty(needUid)) {
                Toaster.showShort("数据异常")
                return
            }
        }
        // Either id matching is enough. For example, a request with a different rid but the same
        // uid as ruid still counts as the current room.
        if (TextUtils.equals(needRid, rid) || TextUtils.equals(needUid, ruid)) {
            Toaster.showShort("您已在当前房间")
            return
        }
        this.resetRoomInfoData = resetRoomInfoData
        if (resetRoomInfoData.isInRoom!!) {
            showEnterRoomDialog()
        } else {
            enterRoom()
        }
    }


    //进入房间
    private fun enterRoomByIds(ruid: String?, rid: String?) {
        // The ids are stored before the request, and the forward observer is registered so the
        // reply is picked up.
        this.ruid = ruid
        this.rid = rid
        showDefaultRoomBackground()
        slideViewModel.forwardRoomInfo.observe(this, getForwardRoomObserver())
        requestRoomInfo(ruid, rid, false)
    }

    val roomInfoViewModel: RoomInfoViewModel by lazy {
        createRoomInfoViewModel()
    }

    /**
     * Does nothing for a null view or a null or empty pic. Otherwise it sets a blur of 8 before
     * loading the image.
     */
    fun showBlurredPoster(view: HFImageView?, pic: String?) {
        if (view == null || pic == null || pic.isEmpty()) return
        view.blur(8)
        view.setImageURI(pic)
    }

    val slideViewModel: RoomSlideViewModelV1 by lazy {
        createSlideViewModel()
    }

    /**
     * Skipped during a refresh, so refreshing the current room does not pull a new random room.
     */
    fun loadRandomRoom() {
        if (!isRefreshing) {
            slideViewModel.getRandRoomData()
        }
    }

    /**
     * Both drag directions read the same slide info and show its picture blurred as the
     * background. Any other status leaves the background as it is.
     */
    fun updateBackgroundForDrag(dragStatus: RoomSlideLayoutV1.DragStatus?) {
        if (dragStatus == RoomSlideLayoutV1.DragStatus.FROM_BOTTOM) {
            val slideInfo = slideViewModel.getRoomSlideInfo()
            if (slideInfo != null) {
                showBlurredPoster(binding.roomBackground, slideInfo.pic)
            }
        } else if (dragStatus == RoomSlideLayoutV1.DragStatus.FROM_TOP) {
            val topSlideInfo = slideViewModel.getRoomSlideInfo()
            if (topSlideInfo != null) {
                showBlurredPoster(binding.roomBackground, topSlideInfo.pic)
            }
        }
    }

    /**
     * Runs after a drag release. The room-info observers come back after the delay, and the
     * disposable lets the next release cancel a pending run.
     */
    fun scheduleReobserveRoomInfo() {
        delayDisposable = runOnUiThreadDelay(500L) { observeRoomInfo() }
    }

    /**
     * Re-registers the cached forward observer and requests with isRefresh true. If the reply has
     * the same room id as curWrapRoomInfo, applyWrapRoomInfo returns early and the fragment is
     * kept.
     */
    fun refreshRoom() {
        getForwardRoomObserver()?.let {
            slideViewModel.forwardRoomInfo.observe(
                this,
                it
            )
        }
        requestRoomInfo(ruid, rid, true)
    }


    /**
     * Tears the room down before a switch. It signals the player release, clears business data and
     * asks the fragment to handle onChangeRoom before removing it. The field is looked up in the
     * container first, in case it is null while a fragment is still attached.
     */
    fun releaseFragment() {
        HFLog.d("slideTrack", "--releaseFragment---")
        videoLayerViewModel.releasePlayer.value = true
        businessViewModel.clearData()
        if (roomFragment == null) {
            roomFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_layout) as RoomBaseFragment<*, *>?
        }
        if (roomFragment != null) {
            roomFragment!!.onChangeRoom()
            supportFragmentManager.beginTransaction().remove(roomFragment!!)
                .commitAllowingStateLoss()
            binding.fragmentLayout.removeAllViews()
        }
        roomFragment = null
        lastRoomAnchorInfo = null
    }

    /**
     * Applies a room at most once per non-empty room id. The view models are updated first, then
     * rid and ruid are taken from roominfo.rid and roominfo.id, and the fragment is rebuilt.
     * Posters are handled 200 ms later through afterRoomUpdate. It returns at once when the
     * activity is finishing or destroyed.
     */
    fun applyWrapRoomInfo(wrapRoomInfo: NewWrapRoomInfo) {
        if (isFinishing || isDestroyed) return

        // Already present
        if (curWrapRoomInfo != null &&
            !TextUtils.isEmpty(curWrapRoomInfo!!.roominfo?.id) &&
            TextUtils.equals(curWrapRoomInfo!!.roominfo?.id, wrapRoomInfo.roominfo?.id)
        ) {
            return
        }

        curWrapRoomInfo = wrapRoomInfo
        // Keep ViewModel in sync
        roomInfoViewModel.setWrapRoomInfo(curWrapRoomInfo)

        // Preserve last anchor info if available
        if (lastRoomAnchorInfo != null && curWrapRoomInfo != null) {
            curWrapRoomInfo!!.lastRoomAnchorInfo = lastRoomAnchorInfo
        }

        // These ids feed the duplicate check in onResetRoomInfo and the APM user id set below.
        rid = curWrapRoomInfo!!.roominfo?.rid
        ruid = curWrapRoomInfo!!.roominfo?.id

        // Broadcast to business VM
        businessViewModel.wrapRoomInfo.value = curWrapRoomInfo

        // Recreate fragment with the new room
        toggleFragment("setCurWrapRoomInfo")
        // The loading view is cleared right after the new fragment transaction is committed.
        hideLoading()
        // Hide posters and observe poster info
        binding.swipRoot.postDelayed({ afterRoomUpdate() }, 200)

        // Update Umeng user id for APM tracking
        UmengAPMProxy.setUserId(UserInfoUtils.getLoginRid() + "-" + ruid)
    }

    /**
     * If the router returns no fragment, the container is left empty and roomFragment stays null.
     */
    fun addRoomFragment() {
        val args = Bundle()
        args.putSerializable("simpleRoomBean", simpleRoomBean)
        roomFragment = HFRouterManager.getInstance()
            .getFragment<Fragment>("/room/RoomControlFragment") as RoomBaseFragment<*, *>?
        roomFragment?.arguments = args
        if (roomFragment == null) return
        val trans = supportFragmentManager.beginTransaction()
        trans.replace(R.id.fragment_layout, roomFragment!!)
        trans.commitAllowingStateLoss()
    }


    /**
     * A bottom drag advances the slide index and a top drag drops the last room entry. Any other
     * status changes nothing.
     */
    fun changeRoomSlide(dragStatus: RoomSlideLayoutV1.DragStatus?) {
        if (dragStatus == RoomSlideLayoutV1.DragStatus.FROM_BOTTOM) {
            HFLog.dToFile(TAG, "---SlideView-----changeRoomSlide---变更下滑索引")
            slideViewModel.addRoomDataIndex()
        } else if (dragStatus == RoomSlideLayoutV1.DragStatus.FROM_TOP) {
            //向上滑动需要删除数据
            HFLog.dToFile(TAG, "---SlideView-----changeRoomSlide---变更上滑索引")
            slideViewModel.removeLastRoomData()
        }
    }

    /**
     * The value 1500 is passed to delayedLoading.
     */
    fun showLoading() {
        binding.loadingProgressView.delayedLoading(1500)
    }

    fun hideLoading() {
        binding.loadingProgressView.clearLoadingAnimation()
    }

    /**
     * Both poster observers remove themselves after one value, so this re-arms them for the next
     * room.
     */
    fun observePosterInfo() {
        getNextPosterObserver()?.let {
            slideViewModel.nextPicInfo.observe(
                this,
                it
            )
        }
        getPrePosterObserver()?.let {
            slideViewModel.prePicInfo.observe(
                this,
                it
            )
        }
    }

    /**
     * A null argument leaves that direction unchanged. This lets each of the two LiveData sources
     * update only its own side.
     */
    fun dealEnableSlideUpDownEvent(enableSlideUp: Boolean?, enableSlideDown: Boolean?) {
        HFLog.d(
            "slideTrack",
            "----dealEnableSlideUpDownEvent---$enableSlideUp-----$enableSlideDown"
        )
        enableSlideUp?.let { binding.swipRoot.setEnableSlideTop(it) }
        enableSlideDown?.let { binding.swipRoot.setEnableSlideBottom(enableSlideDown) }
    }

    /**
     * The view tag is used as a set-once flag, so the colour is applied only until something
     * clears the tag.
     */
    fun showDefaultBackground() {
        if (binding.roomBackground.tag != null) return
        binding.roomBackground.setImageResource(com.hf.baselib.R.color.color_222222)
        binding.roomBackground.tag = true
    }

    /**
     * The forward and next observers are one-shot, so each room swap has to call this again.
     */
    fun observeRoomInfo() {
        this.getForwardRoomObserver()?.let {
            slideViewModel.forwardRoomInfo.observe(
                this,
                it
            )
        }
        this.getNextRoomObserver()?.let { slideViewModel.nextRoomInfo.observe(this, it) }
    }

    fun showErrorAndExit(error: String?) {
        Toaster.showShort(error)
        finish()
    }

    /**
     * Confirming the dialog runs enterRoom, and cancelling does nothing.
     */
    fun showEnterRoomDialog() {
        if (confirmDialog == null) {
            confirmDialog = dialogUtils?.createConfirmDialog(
                1233, "要进入该房间吗？",
                object : DialogUtils.DialogListener {
                    override fun positive(id: Int) {
                        enterRoom()
                    }

                    override fun negative(id: Int) {}
                })
        }
        confirmDialog?.show()
    }

    /**
     * Only states 3 and 1 are acted on. All other values are ignored.
     */
    fun handlePlayState(playState: Int?) {
        if (playState == 3) {
            hidePosters()
        } else if (playState == 1) {
            showDefaultBackground()
        }
    }

    /**
     * Stops the next-room request and the room-info fetch. It also nulls both LiveData values, so
     * an observer attached later does not receive stale room data.
     */
    fun cancelPendingSlideData() {
        slideViewModel.stopRequestNextRoom()
        //取消房间详情获取
        roomInfoViewModel.disposeRoomInfo()
        //清除顶部poster 和房间数据）
        slideViewModel.forwardRoomInfo.value = null
        //清除底部poster（数据）
        slideViewModel.nextRoomInfo.value = null
    }

    /**
     * Null results are dropped. Otherwise a random room is requested (unless refreshing), the
     * background is recorded and the room is forwarded to onForwardRoomInfo through
     * forwardRoomInfo.
     */
    fun onWrapRoomInfoReceived(wrapRoomInfo: NewWrapRoomInfo?) {
        if (wrapRoomInfo != null) {
            loadRandomRoom()
            slideViewModel.addRoomBackground(wrapRoomInfo)
            slideViewModel.forwardRoomInfo.value = wrapRoomInfo
        }
    }

    /**
     * The old fragment is released before the ids change. Note that uid from resetRoomInfoData
     * becomes ruid.
     */
    fun enterRoom() {
        releaseFragment()
        simpleRoomBean = resetRoomInfoData?.bean
        enterRoomByIds(
            resetRoomInfoData?.uid,
            resetRoomInfoData?.rid
        )
    }

    val rootView: ViewGroup
        get() = findViewById(android.R.id.content)


    /**
     * Detaches every wrapRoomInfo observer and signals resetObserver before swapping, so the
     * outgoing fragment stops reacting. Then it always adds a fresh fragment.
     */
    fun toggleFragment(from: String?) {
        HFLog.d(TAG, "--toggleFragment--$from")
        LiveDataOperate.removeObservers(businessViewModel.wrapRoomInfo)
        businessViewModel.resetObserver.setValue(true)
        if (roomFragment == null) {
            roomFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_layout) as RoomBaseFragment<*, *>?
        }
        if (roomFragment != null) {
            roomFragment!!.onChangeRoom()
            supportFragmentManager.beginTransaction().remove(roomFragment!!)
                .commitAllowingStateLoss()
            binding.fragmentLayout.removeAllViews()
            roomFragment = null
        }
        addRoomFragment()
    }

    /**
     * The isRefresh flag is stored before the request, so the reply handled in
     * onWrapRoomInfoReceived sees the right value.
     */
    fun requestRoomInfo(ruid: String?, rid: String?, isRefresh: Boolean) {
        isRefreshing = isRefresh
        roomInfoViewModel.getRoomInfo(ruid, rid, isRefresh)
    }

    fun getNextPosterObserver(): Observer<String?>? {
        if (null == nextPosterObserver) {
            nextPosterObserver = Observer { pic: String? ->
                this.onNextPosterChanged(
                    pic
                )
            }
        }
        return nextPosterObserver
    }

    /**
     * Shows a non-empty picture on the next poster, then unsubscribes and resets nextPicInfo, so
     * each observePosterInfo call consumes one value.
     */
    private fun onNextPosterChanged(pic: String?) {
        HFLog.d("SlideTrack", "---getNextPosterObserve----" + pic)
        if (!TextUtils.isEmpty(pic)) {
            showBlurredPoster(binding.ivPosterNext, pic)
        }
        nextPosterObserver?.let { slideViewModel.nextPicInfo.removeObserver(it) }
        slideViewModel.resetNextPicInfo()
    }

    fun getPrePosterObserver(): Observer<String?>? {
        if (null == prePosterObserver) {
            prePosterObserver = Observer { pic: String? ->
                this.onPrePosterChanged(
                    pic
                )
            }
        }
        return prePosterObserver
    }

    /**
     * Works the same way as the next poster, but for the previous poster and prePicInfo.
     */
    private fun onPrePosterChanged(pic: String?) {
        HFLog.d("SlideTrack", "---getNextPosterObserve----" + pic)
        if (!TextUtils.isEmpty(pic)) {
            showBlurredPoster(binding.ivPosterPrevious, pic)
        }
        prePosterObserver?.let { slideViewModel.prePicInfo.removeObserver(it) }
        slideViewModel.resetPrePicInfo()
    }

    /**
     * The returned observer is non-null, unlike the other getters. After creation the field is
     * never cleared.
     */
    fun getForwardRoomObserver(): Observer<NewWrapRoomInfo?> {
        if (null == forwardRoomObserver) {
            forwardRoomObserver = Observer { info: NewWrapRoomInfo? -> onForwardRoomInfo(info) }
        }
        return forwardRoomObserver!!
    }

    /**
     * The type check filters out the null that is written back below. Re-observing therefore
     * replays nothing. After applying the room, it unsubscribes, clears the value and schedules
     * sliding to be re-enabled in 500 ms.
     */
    private fun onForwardRoomInfo(info: NewWrapRoomInfo?) {
        if (info is NewWrapRoomInfo) {
            slideViewModel.setSlideUpState()
            binding.loadingProgressView.dispose()
            HFLog.dToFile(TAG, "-----获取到wrapRoomInfo---$info")
            applyWrapRoomInfo(info)
            slideViewModel.saveMyTraceDataInfo(info)
            if (null != forwardRoomObserver) {
                slideViewModel.forwardRoomInfo.removeObserver(forwardRoomObserver!!)
            }
            slideViewModel.forwardRoomInfo.value = null
            binding.fragmentContainer.postDelayed(updateSwipeEnabledTask, 500)
        }
    }

    fun getNextRoomObserver(): Observer<RoomSlideBean?>? {
        if (null == nextRoomObserver) {
            nextRoomObserver =
                Observer { roomSlideBean: RoomSlideBean? -> this.onNextRoomSlide(roomSlideBean) }
        }
        return nextRoomObserver
    }

    /**
     * A non-null bean is passed to loadRoomSlidePosterInfoAndIsSlideDown. Then the observer
     * unsubscribes and the value is cleared, in the same one-shot pattern as the forward observer.
     */
    private fun onNextRoomSlide(roomSlideBean: RoomSlideBean?) {
        if (roomSlideBean is RoomSlideBean) {
            HFLog.d("SlideTrack", "----getRoomSlideNextInfo---$roomSlideBean")
            slideViewModel.loadRoomSlidePosterInfoAndIsSlideDown(roomSlideBean)
            if (null != nextRoomObserver) {
                slideViewModel.nextRoomInfo.removeObserver(nextRoomObserver!!)
            }
            slideViewModel.nextRoomInfo.value = null
        }
    }

    /**
     * INVISIBLE keeps both poster layouts in place, which swipRoot received in initSwipeLayout.
     */
    fun hidePosters() {
        binding.ivPosterNextLayout.visibility = View.INVISIBLE
        binding.ivPosterPreviousLayout.visibility = View.INVISIBLE
    }


    /**
     * A route bean that carries a poster picture keeps whatever background is already shown.
     * Otherwise the background image URI is reset.
     */
    fun showDefaultRoomBackground() {
        if (simpleRoomBean != null && !TextUtils.isEmpty(simpleRoomBean!!.pospic)) {
            return
        }
        binding.roomBackground.setImageURI("")
    }

    /**
     * All three subscriptions are registered under TAG with this activity. The room-close event
     * finishes the screen after 1 s, and the refresh event reloads the current room.
     */
    private fun registerRoomBusEvents() {
        HFBus.getInstance().register(
            TAG,
            RoomCloseEvent::class.java, this
        ) { roomCloseEvent: RoomCloseEvent? -> this.onRoomCloseEvent(roomCloseEvent) }
        HFBus.getInstance().register(
            TAG,
            RefreshCurRoomEvent::class.java,
            this
        ) { refreshCurRoomEvent: RefreshCurRoomEvent? ->
            this.onRefreshCurRoomEvent(
                refreshCurRoomEvent
            )
        }
        HFBus.getInstance().register(
            TAG,
            SudV2GameVisibilityEvent::class.java,
            this
        ) { event: SudV2GameVisibilityEvent ->
            this.onSudGameVisibility(
                event
            )
        }
    }

    /**
     * Must run before showEnterRoomDialog can build its dialog. initView calls it last.
     */
    fun ensureDialogUtils() {
        dialogUtils = DialogUtils(this, this)
    }

    private fun onRoomCloseEvent(roomCloseEvent: RoomCloseEvent?) {
        rootView.postDelayed({ this.finishActivity() }, 1000)
    }

    private fun finishActivity() {
        finish()
    }

    private fun onRefreshCurRoomEvent(refreshCurRoomEvent: RefreshCurRoomEvent?) {
        refreshRoom()
    }

    /**
     * When a game appears, any pending re-enable task is removed so it cannot turn sliding back
     * on. The current state is then applied immediately.
     */
    private fun onSudGameVisibility(event: SudV2GameVisibilityEvent) {
        sudGameVisible = event.isVisible
        if (sudGameVisible) {
            binding.fragmentContainer.removeCallbacks(updateSwipeEnabledTask)
        }
        binding.swipRoot.setEnable(!sudGameVisible)
        HFLog.d(
            TAG,
            "SUD V2 game visible=" + event.isVisible + ", room slide enabled=" + !event.isVisible
        )
    }

    /**
     * Wires the container and both poster layouts into swipRoot. The callback starts prefetching
     * when a drag begins and performs the room switch when it ends.
     */
    fun initSwipeLayout() {
        binding.swipRoot.create(
            binding.fragmentContainerLayout, binding.ivPosterPreviousLayout,
            binding.ivPosterNextLayout, object : RoomSlideLayoutV1.RoomSlideCallback {
                override fun edgeDragStart(dragStatus: RoomSlideLayoutV1.DragStatus?) {
                    HFLog.dToFile(TAG, "SlideTrack----edgeDragStart---$dragStatus")
                    if (dragStatus == RoomSlideLayoutV1.DragStatus.FROM_BOTTOM) {
                        HFLog.eToFile(
                            TAG,
                            "SlideTrack edgeDragStart--from bottom----" + slideViewModel.isSlideUp
                        )
                        // For example, if isSlideUp is 1, the pending data is cancelled and, since
                        // 1 is not 2, next-room data is loaded. If it is 2, neither happens.
                        if (slideViewModel.isSlideUp == 1) {
                            HFLog.eToFile(TAG, "SlideTrack  edgeDragStart---取消上滑数据")
                            //取消上滑自查接口请求
                            cancelPendingSlideData()
                        }
                        //没有请求顶部信息时候才去请求。
                        if (slideViewModel.isSlideUp != 2) {
                            slideViewModel.loadingSlideNextRoomData()
                        }
                    } else if (dragStatus == RoomSlideLayoutV1.DragStatus.FROM_TOP) {
                        // This mirrors the bottom case. When isSlideUp is 2 the pending data is
                        // cancelled. Previous-room data is loaded unless isSlideUp is 1, so a
                        // value of 1 leaves everything as it is.
                        if (slideViewModel.isSlideUp == 2) {
                            //取消下滑自查接口请求
                            cancelPendingSlideData()
                        }
                        if (slideViewModel.isSlideUp != 1) {
                            //没有请求底部信息时候才去请求。
                            slideViewModel.loadingSlidePreRoomData()
                        }
                        HFLog.eToFile(
                            TAG,
                            "SlideTrack edgeDragStart--From top"
                        )
                    }
                }

                // The order matters here. Sliding is disabled and the old fragment is released
                // first. The slide info is read before changeRoomSlide moves the index, while
                // updateBackgroundForDrag reads it afterwards. isSlideUp is then reset to 0.
                override fun edgeDragEnd(dragStatus: RoomSlideLayoutV1.DragStatus?) {
                    HFLog.dToFile(TAG, "RoomSlideLayout--SlideTrack--edgeDragEnd---$dragStatus")
                    IjkVideoView.openRoomTime = System.currentTimeMillis()
                    binding.swipRoot.setEnable(false)
                    binding.swipRoot.setEnableSlideBottom(false)
                    releaseFragment()
                    val curSlideInfo = slideViewModel.getRoomSlideInfo()
                    showLoading()
                    changeRoomSlide(dragStatus)
                    updateBackgroundForDrag(dragStatus)
                    slideViewModel.isSlideUp = 0
                    // When slide info exists, it becomes the new simpleRoomBean, so the next
                    // fragment gets its poster, uid and rid.
                    if (curSlideInfo != null) {
                        val slideBean = SimpleRoomBean()
                        slideBean.pospic = curSlideInfo.pic
                        slideBean.uid = curSlideInfo.uid
                        slideBean.rid = curSlideInfo.rid
                        simpleRoomBean = slideBean
                    }

                    // Only the latest release schedules observeRoomInfo. Fast repeated drags
                    // replace the earlier pending call.
                    delayDisposable?.dispose() //取消上次注册的刷新
                    scheduleReobserveRoomInfo()
                }
            })
    }

    /**
     * Runs 200 ms after a room is applied. It hides both posters and re-arms the poster observers
     * so neighbouring pictures load for the new room.
     */
    private fun afterRoomUpdate() {
        hidePosters()
        observePosterInfo()
    }

    /**
     * Turns a slide entry into a non-refresh room request. The reply then goes through
     * wrapRoomInfo and forwardRoomInfo.
     */
    private fun onLoadingRoomInfo(curSlideInfo: RoomSlideBean) {
        HFLog.d("slideTracker", "---loadingRoomInfo observer---")
        requestRoomInfo(curSlideInfo.uid, curSlideInfo.rid, false)
    }

    /**
     * Observers are registered before initView asks for the default slide info, so emissions it
     * triggers are received. inRoomError shows the message and finishes the activity.
     */
    private fun initViewModel() {
        slideViewModel.enableSlideUp.observe(this) {
            dealEnableSlideUpDownEvent(
                it, null
            )
        }
        slideViewModel.enableSlideDown.observe(this) {
            dealEnableSlideUpDownEvent(
                null, it
            )
        }
        slideViewModel.loadingRoomInfo.observe(this) {
            onLoadingRoomInfo(it)
        }
        roomInfoViewModel.wrapRoomInfo.observe(this) {
            onWrapRoomInfoReceived(it)
        }
        roomInfoViewModel.inRoomError.observe(this) {
            showErrorAndExit(it)
        }
        observeRoomInfo()
        videoLayerViewModel.curPlayerState.observe(this) {
            handlePlayState(it)
        }
        businessViewModel.registerEvent();
        businessViewModel.resetRoomInfoData.observe(this) {
            onResetRoomInfo(it)
        }
    }

    /**
     * Shows a toast and closes the screen when no network is connected.
     */
    override fun initData() {
        if (!NetWorkUtil.isNetworkConnected()) {
            Toaster.showShort("网络不给力")
            finish()
        }
    }

    /**
     * Reads the autowired ruid and rid, so it relies on injection having run in onCreate.
     */
    override fun initView() {
        initViewModel()
        initSwipeLayout()
        showDefaultRoomBackground()
        slideViewModel.defaultRoomSlideInfo(ruid, rid)
        registerRoomBusEvents()
        ensureDialogUtils()
    }


    /**
     * The fragment is told only after super.finish() has run.
     */
    override fun finish() {
        super.finish()
        roomFragment?.onActivityFinish()
    }

    /**
     * Fast repeat presses are ignored. The fragment gets the first chance to consume back only
     * while its view exists.
     */
    override fun onBackPressed() {
        if (FastDoubleClickUtil.isFastDoubleClick()) {
            return
        }
        if (roomFragment != null) {
            val view = roomFragment?.view
            if (view != null && roomFragment!!.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }


    /**
     * The screen is kept on, and the open time is recorded on IjkVideoView. Injection runs before
     * super.onCreate, so the autowired fields are set before anything it triggers reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        IjkVideoView.openRoomTime = System.currentTimeMillis()
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        AppConstants.mCurrentPage = "room"
    }

    /**
     * Removes the pending re-enable task and clears the keep-screen-on flag. It also resets the
     * global current-room uid and room id that other pages may read.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.fragmentContainer.removeCallbacks(updateSwipeEnabledTask)
        rootView.removeAllViews()
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        AppConstants.mCurrentRoomUid = ""
        AppConstants.setCurrentRoomId("", "", "")
    }

    companion object {
        private const val TAG = "RoomControlActivity"
    }
}
