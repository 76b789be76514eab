/*
 * Serves as an abstract base for radio-room seat fragments. It connects seat LiveData from the
 * view model to subclass hooks, subscribes to bus events, and registers an RTC callback object.
 * initData must run after seatSize is set; it then observes socket readiness and reloads the voice
 * list and, for owners and managers, the poster list. RTC callbacks write volume data into mVolume
 * and mVolumeMap, and the startTimer loop reads mVolumeMap to report volumes every two seconds.
 * Connection-loss reports are counted inside a time window, and reaching the server-given limit
 * forces the user out of the room. Both speaking refreshes and getSeatRectByUid treat seatListData
 * indexes as adapter positions.
 */
package com.fv.live.room.fragment.radio

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fv.live.giftanim.giftutils.RadioSeatViewProvider
import com.fv.live.room.R
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioMakeVoiceRequestEvent
import com.fv.live.room.bean.RadioPosterBean
import com.fv.live.room.bean.RadioStartVolumeTimerEvent
import com.fv.live.room.dialog.EditPlayInfoDialogFragment
import com.fv.live.room.event.SendVoiceChangeSoundEvent
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.fv.live.room.viewmodel.RoomControlViewModel
import com.fv.live.room.viewmodel.radio.RadioPosterViewModel
import com.fv.live.room.widget.RadioSeatOperationPopup
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.InviteSeatBean
import com.hf.baselib.bean.InviteSeatResultBean
import com.hf.baselib.bean.RadioChannelKey
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.event.ExitRoomEvent
import com.hf.baselib.event.OpenGiftSource
import com.hf.baselib.event.SendGiftToUidEvent
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import com.v6.core.sdk.V6ManyAudioManager
import com.v6.core.sdk.listener.RadioHandlerCallBack
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.collections.ArrayList
import kotlin.collections.HashMap

abstract class BaseRadioSeatFragment<VB: ViewBinding, VM: RadioRoomSeatViewModel> : BaseVBVMFragment<VB, VM>(),
    RadioSeatViewProvider {


    abstract fun seatSizeChanged(newSize: Int)
    /**
     * The default refreshes the whole item at that position; subclasses may override to refresh it
     * another way.
     */
    open fun notifySeatSpeakingChanged(adapter: RecyclerView.Adapter<*>, index: Int) {
        adapter.notifyItemChanged(index)
    }
    open fun onRelationLineChanged(lines: List<RadioMICListBean.RelationLineBean>) {}
    abstract fun updateMicList(micList: List<RadioMICListBean.RadioMICContentBean>)
    abstract fun handleRoomMsg(roomMsg: RoomMsgBean)
    /**
     * Returning null turns off the speaking-change refresh in initData, because the observer
     * returns early when there is no adapter.
     */
    open fun getSeatRecyclerAdapter(): androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null


    /**
     * This is scoped to the parent fragment and resolved on first access, so it throws if this
     * fragment is not hosted inside another fragment.
     */
    val roomControlViewModel: RoomControlViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(RoomControlViewModel::class.java)
    }

    var mVolume = 0
    var volumeUploadJob: Job? = null

    private var connectLostCount = 0
    private var connectLostJob: Job? = null
    /**
     * This is set only when the loss limit is reached and cleared only in onDestroy, so recreating
     * the view does not re-arm the forced exit.
     */
    private var forceLeaveRoom = false  // 防止 App 层多次网络掉线弹窗掉线次数
    var seatSize = 0
    var isPersonalRadio = false // 是否是个人电台

    var editPlayInfoDialog: EditPlayInfoDialogFragment? = null
    private var seatOperationPopup: RadioSeatOperationPopup? = null
    private var selectedSeat: String? = null


    /**
     * The RTC multi-user volume callback replaces this map whole, and the upload loop in
     * startTimer sends whatever it holds at each tick.
     */
    var mVolumeMap = hashMapOf<String, String>()

    var posterList: List<RadioPosterBean.PosterDataBean>? = mutableListOf()
    /**
     * This is activity-scoped, so its poster list is shared with other fragments of the same
     * activity.
     */
    val radioPosterViewModel: RadioPosterViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RadioPosterViewModel::class.java)
    }

    override fun requireParentViewModel(): Boolean {
        return true
    }

    override fun initData() {
        HFLog.d(TAG, "initData seatSize :$seatSize roomControlViewModel.socketInit = ${roomControlViewModel.socketInit.value}")
        // seatSize must already be assigned by the subclass; otherwise the view model receives the
        // initial 0.
        viewModel.setSeatSize(seatSize)
        // Every emission of socketInit refetches the voice list, and posters are fetched only for
        // the owner or a manager.
        roomControlViewModel.socketInit.observe(viewLifecycleOwner) {
            viewModel.getVoiceList()
            radioPosterViewModel.rid = viewModel.ruid
            if (viewModel.isRoomOwner() || viewModel.isRoomManager()) {
                radioPosterViewModel.getRadioPosterList("list", "", "")
            }
        }
        viewModel.micList.observe(viewLifecycleOwner) {
            updateMicList(it)
            // A mic-list update can close the open seat popup once someone takes the selected
            // seat.
            dismissPopupIfSeatOccupied(it)
        }
        viewModel.relationLineList.observe(viewLifecycleOwner) {
            onRelationLineChanged(it)
        }
        viewModel.seatSizeChanged.observe(viewLifecycleOwner) {
            HFLog.d(TAG, "seatSizeChanged")
            seatSizeChanged(it)
        }
        viewModel.seatSpeakingChanged.observe(viewLifecycleOwner) { changedUids ->
            HFLog.d(TAG, "[RTC声波]UI收到seatSpeakingChanged changedUids=$changedUids")
            // With no adapter, nothing is refreshed; otherwise each seat whose uid is in the
            // changed set is notified at its seatListData index.
            val adapter = getSeatRecyclerAdapter() ?: return@observe
            seatListData.forEachIndexed { index, bean ->
                val uid = bean.uid
                if (!uid.isNullOrEmpty() && changedUids.contains(uid)) {
                    HFLog.d(TAG, "[RTC声波]notifyItemChanged uid=${bean.uid} index=$index")
                    notifySeatSpeakingChanged(adapter, index)
                }
            }
        }
        // This is observed with the fragment rather than the view lifecycle, so it keeps
        // posterList current across view recreation and pushes it to an open edit dialog.
        radioPosterViewModel.posterListLiveData.observe(this) {
            if (it != null) {
                posterList = it
                editPlayInfoDialog?.updatePosterAlbum(it as MutableList)
            }
        }
        // The SDK is initialised before the callback is registered, so RTC events after this point
        // reach mRtcHandler.
        V6ManyAudioManager.initSDK(ContextHolder.context, 2)
        V6ManyAudioManager.registerCallBack(mRtcHandler)
        registerBusEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loss window job lives in the view's scope; it is cancelled and the count reset so a
        // recreated view starts counting from zero.
        connectLostJob?.cancel()
        connectLostJob = null
        connectLostCount = 0
        dismissSeatOperationPopup()
    }

    override fun onDestroy() {
        super.onDestroy()
        forceLeaveRoom = false
    }

    fun registerBusEvent() {
        // Each subscription is tagged with this fragment's hash code and bound to its lifecycle
        // through bindLifecycle.
        HFBus.getInstance().register(hashCode().toString(), RadioStartVolumeTimerEvent::class.java).to(bindLifecycle(
            this
        )).subscribe {
            HFLog.d(TAG, "RadioStartVolumeTimerEvent: $it")
            // The upload timer starts only if the user currently has a mic bean; a stop event
            // cancels it unconditionally.
            if (it.isStart) {
                viewModel.myselfMICBean?.let {
                    startTimer(it)
                }
            } else {
                stopTimer()
            }
        }
        HFBus.getInstance().register(hashCode().toString(), RadioMakeVoiceRequestEvent::class.java).to(bindLifecycle(
            this
        )).subscribe {
            HFLog.d(TAG, "RadioMakeVoiceRequestEvent: $it")
            activity?.let { activity ->
                PermissionManager.checkRecordPermission(activity, object : PermissionManager.PermissionListener {
                    override fun onDenied() {
                        HFLog.eToFile(TAG, "permission denied")
                    }
                    override fun onGranted() {
                        delRadioMakeVoiceRequestEvent(it)
                    }
                })
            }
        }
        HFBus.getInstance().register(hashCode().toString(), RadioChannelKey::class.java).to(bindLifecycle(
            this
        )).subscribe {
            HFLog.d(TAG, "RadioChannelKey: $it")
            viewModel.setChannelKey(it)
        }
        HFBus.getInstance().register(hashCode().toString(), SendVoiceChangeSoundEvent::class.java).to(bindLifecycle(
            this
        )).subscribe {
            HFLog.d(TAG, "SendVoiceChangeSoundEvent: $it")
            // If the target is the user themself or the user can manage seats, the sound is
            // changed; otherwise the gift panel opens for that user, with the seat as the source.
            if (it.tuid == UserInfoUtils.getLoginUid() || viewModel.canManageMicSeat()) {
                viewModel.sendVoiceChangeSound(it.seat, it.state, it.tuid)
            } else {
                HFBus.getInstance().postEvent(SendGiftToUidEvent(UserInfoBean(uid = it.tuid, avatar = it.picUrl), OpenGiftSource("麦位", it.seat)))
            }
        }
        HFBus.getInstance().register(hashCode().toString(), RoomMsgBean::class.java).to(bindLifecycle(
            this
        )).subscribe(Consumer {
            HFLog.d(TAG, "RoomMsgBean: $it")
            // Only type "101" messages that have both a sender id and content reach the subclass.
            if ("101" == it.typeID) {
                if (!it.fid.isNullOrEmpty() && !it.content.isNullOrEmpty()) {
                    handleRoomMsg(it)
                }
            }
        })
        HFBus.getInstance().register(hashCode().toString(), InviteSeatBean::class.java).to(bindLifecycle(
            this
        )).subscribe(Consumer {
            HFLog.d(TAG, "InviteSeatBean: $it")
            // The invite dialog is shown only to users who are not already on a mic.
            if (!viewModel.isMyselfOnMic()) {//自己在麦上 不弹窗也不自动上麦
                activity?.let { activity ->
                    InviteSeatConfirmDialog(activity, viewModel, it).show()
                }
            }
        })
        HFBus.getInstance().register(hashCode().toString(), InviteSeatResultBean::class.java).to(bindLifecycle(
            this
        )).subscribe(Consumer {
            HFLog.d(TAG, "InviteSeatResultBean: $it")
            // A toast is shown only for states 1 and 2, and only when a message is present.
            if (it.state == 1 ||it.state == 2) {
                if (!it.msg.isNullOrEmpty()) Toaster.show(it.msg)
            }
        })
    }

    /**
     * A compere always starts voice directly for the requested seat. Any other role sees the call
     * dialog when already on a mic or applying, and otherwise sends a seat request.
     */
    open fun delRadioMakeVoiceRequestEvent(requestEvent: RadioMakeVoiceRequestEvent) {
        if (viewModel.isMyselfOnMic() || viewModel.isMyselfOnApply()) {
            if (viewModel.isCompereRole()) {
                viewModel.sendVoiceStart(UserInfoUtils.getLoginUid(), requestEvent.seat, "", sound =  viewModel.myselfMICBean?.sound)
            } else {
                viewModel.showVoiceCallDialog()
            }
        } else {
            if (viewModel.isCompereRole()) {
                viewModel.sendVoiceStart(UserInfoUtils.getLoginUid(), requestEvent.seat, "", sound =  viewModel.myselfMICBean?.sound)
            } else {
                viewModel.sendVoiceRequest(requestEvent.seat)
            }
        }
    }

    val seatListData by lazy { ArrayList<RadioMICListBean.RadioMICContentBean>() }

    /**
     * The uid's index in seatListData is used to find the item view at that position in every
     * nested RecyclerView, and the first visible head view wins. If none is found, it falls back
     * to the first head view in the layout when the uid belongs to the first mic entry.
     */
    override fun getSeatRectByUid(uid: String?): Rect? {
        if (uid.isNullOrEmpty()) return null
        val seatIndex = seatListData.indexOfFirst { item -> TextUtils.equals(item.uid, uid) }
        if (seatIndex >= 0) {
            for (rv in findRecyclerViews(binding.root)) {
                val lm = rv.layoutManager ?: continue
                val view = lm.findViewByPosition(seatIndex) ?: continue
                val head = view.findViewById<View>(R.id.iv_mic_head) ?: continue
                val r = viewRectInWindow(head)
                if (r != null) return r
            }
        }

        val holderUid = viewModel.micList.value?.firstOrNull()?.uid
        if (TextUtils.equals(holderUid, uid)) {
            val head = binding.root.findViewById<View>(R.id.iv_mic_head)
            if (head != null) {
                val r = viewRectInWindow(head)
                if (r != null) return r
            }
        }
        return null
    }

    /**
     * A depth-first walk collects the root and all descendant RecyclerViews in pre-order,
     * including nested ones.
     */
    private fun findRecyclerViews(root: View): List<androidx.recyclerview.widget.RecyclerView> {
        val out = mutableListOf<androidx.recyclerview.widget.RecyclerView>()
        if (root is androidx.recyclerview.widget.RecyclerView) {
            out.add(root)
        }
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                out.addAll(findRecyclerViews(root.getChildAt(i)))
            }
        }
        return out
    }

    fun viewRectInWindow(view: View): Rect? {
        // Views that are not laid out or not shown yield null, so callers never get a zero-size
        // rect. For example, a 60x60 view at window (100,200) gives Rect(100,200,160,260).
        if (view.width <= 0 || view.height <= 0) return null
        if (!view.isShown) return null
        val xy = IntArray(2)
        view.getLocationInWindow(xy)
        return Rect(xy[0], xy[1], xy[0] + view.width, xy[1] + view.height)
    }

    private val mRtcHandler: RadioHandlerCallBack = object : RadioHandlerCallBack {
        // RTC 连接成功
        override fun onJoinChannel() {
            HFLog.dToFile(TAG, "onEnterRoom")
            viewModel.refreshAudioVolumeMonitor()
        }

        // RTC 退频道
        override fun onExitChannel(i: Int) {
            HFLog.dToFile(TAG, "onExitRoom : reason = $i")
        }

        override fun onConnectLost() {
            HFLog.dToFile(TAG, "onConnectLost")
            // handleConnectLost uses the view lifecycle scope and the view model, so it is run on
            // the UI thread; it is skipped when the activity is gone.
            activity?.runOnUiThread {
                handleConnectLost()
            }
        }

        // RTC 重连中
        override fun onTryToReconnect() {
            HFLog.dToFile(TAG, "onTryToReconnect")
        }

        // RTC 连接恢复
        override fun onConnectionRecovery() {
            HFLog.dToFile(TAG, "onConnectionRecovery")
        }

        // RTC 错误回调
        override fun onRadioError(code: Int) {
        }

        override fun onEnterPkRoomSuccess() {
            HFLog.d(TAG, "onEnterPkRoomSuccess")
        }

        // This only asks the view model for a token and always returns true.
        override fun getChannelKey(): Boolean {
            viewModel.sendVoiceGetToken()
            return true
        }

        override fun onVolumeChange(volume: Int) {
            this@BaseRadioSeatFragment.mVolume = volume
        }

        override fun onVolumeChange(mHashMap: HashMap<String, String>?) {
            mHashMap?.let {
                mVolumeMap = it
                viewModel.onRtcVolumeUpdate(it)
            }
        }

        override fun getPkChannelKey() {
            HFLog.d("RadioTRTCHandler", "getPkChannelKey---")
            viewModel.getPkToken()
        }

        // An empty string is returned when no user is logged in.
        override fun getLoginUid(): String {
            return if (UserInfoUtils.isLogin) UserInfoUtils.getLoginUid() else ""
        }

        override fun readEncpass(): String {
            return UserInfoUtils.getTicket()
        }
    }

    /**
     * Counts losses inside a fixed window that starts at the first loss and lasts ltm
     * milliseconds. For example, with limit=3 and ltm=60000, a third loss within 60 s of the first
     * forces an exit, while two losses are cleared when the window ends.
     */
    private fun handleConnectLost() {
        if (!isAdded || view == null) {
            return
        }
        if (forceLeaveRoom) {
            return
        }
        val roomBean = roomControlViewModel.wrapLiveRoomInfo.value ?: return
        val connect = roomBean.voiceRtcConnect ?: return
        val tm = connect.ltm ?: return
        val limit = connect.limit ?: return
        // A non-positive limit turns the forced exit off completely.
        if (limit <= 0) {
            return
        }
        val currentJob = connectLostJob
        // A new window starts only when none is running, so later losses do not extend it.
        if (currentJob == null || !currentJob.isActive) {
            connectLostJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(tm)
                connectLostCount = 0
                connectLostJob = null
                HFLog.dToFile(TAG, "onConnectLost reset")
            }
        }
        connectLostCount++
        HFLog.dToFile(TAG, "onConnectLost count=$connectLostCount limit=$limit tm=$tm")
        if (connectLostCount >= limit) {
            HFLog.dToFile(TAG, "网络不稳定，强制退房")
            // The flag is set before the exit event is posted, so further loss callbacks return
            // early instead of exiting twice.
            forceLeaveRoom = true
            connectLostJob?.cancel()
            connectLostJob = null
            connectLostCount = 0
            viewModel.apply {
                // If the user is on a mic, publishing stops and the seat is closed before the room
                // is left.
                if (isMyselfOnMic()) {
                    stopPublish(false)
                    viewModel.myselfMICBean?.run {
                        sendVoiceClose(uid, seat)
                    }
                }
            }
            Toaster.showShort("网络不稳定，已退出房间")
            HFBus.getInstance().postEvent(ExitRoomEvent(""))
        }
    }

    /**
     * Values of 10000 or more become tens of thousands with one truncated decimal. For example,
     * "123456" gives 12 and 3456/1000=3, so "12.3w". Smaller numbers return unchanged, and
     * non-numeric input returns "0".
     */
    fun getContributionNum(num: String): String {
        val realNum = if (CharacterUtils.isNumber(num)) {
            num.toInt()
        } else {
            return "0"
        }
        return if (realNum >= 10000) {
            "${realNum / 10000}.${realNum % 10000 / 1000}w"
        } else {
            num
        }
    }

    /**
     * A non-null job makes this a no-op, so only one loop runs. The first report comes after 2 s
     * and then every 2 s, and the report flag is read from the bean captured at start on each
     * tick.
     */
    fun startTimer(bean: RadioMICListBean.RadioMICContentBean) {
        if (volumeUploadJob != null) {
            return
        }
        volumeUploadJob = lifecycleScope.launch {
            // The isActive checks and the cancellable delays end the loop once stopTimer cancels
            // the job or the fragment is destroyed.
            if (!isActive) return@launch
            delay(2000)
            while (true) {
                HFLog.d(TAG, "上报音量")
                if (bean.report == "1") {
                    viewModel.sendVoiceVolumes(mVolumeMap)
                }
                if (!isActive) return@launch
                delay(2000)
            }
        }
    }

    fun stopTimer() {
        volumeUploadJob?.cancel()
        // Clearing the reference lets the next startTimer call create a new job.
        volumeUploadJob = null
    }

    fun showSeatOperationPopup(seat: String, anchor: View) {
        val ctx = context ?: return
        // Any open popup is dismissed first, so at most one exists. selectedSeat is recorded so a
        // mic-list update can close the popup when the seat gets occupied.
        dismissSeatOperationPopup()
        selectedSeat = seat
        seatOperationPopup = RadioSeatOperationPopup(
            ctx,
            seat,
            showInvite = viewModel.canManageMicSeat() || viewModel.isMySelfCompere(),
            onJump = {
                viewModel.sendVoiceSeatChange(seat)
            },
            onInvite = {
                showInviteSeatListDialog(seat)
            }
        )
        seatOperationPopup?.showAbove(anchor)
    }

    private fun dismissSeatOperationPopup() {
        seatOperationPopup?.dismiss()
        seatOperationPopup = null
        selectedSeat = null
    }

    /**
     * The selected seat string is parsed as an index into the mic list, and the popup is closed
     * only if that entry has a non-empty uid. For example, seat "2" with list[2].uid="abc"
     * dismisses it. A non-numeric or out-of-range seat leaves the popup open.
     */
    private fun dismissPopupIfSeatOccupied(list: List<RadioMICListBean.RadioMICContentBean>) {
        val seatWrapContent = selectedSeat ?: return
        val seatIndex = seatWrapContent.toIntOrNull() ?: return
        val targetSeat = list.getOrNull(seatIndex)
        if (!targetSeat?.uid.isNullOrEmpty()) {
            dismissSeatOperationPopup()
        }
    }

    private fun showInviteSeatListDialog(seatWrapContent: String) {
        val dialog = InviteSeatListDialogFragment.newInstance(seatWrapContent, viewModel.ruid)

        // The dialog is shown through the child fragment manager, so it is attached to this
        // fragment rather than the activity.
        dialog.show(childFragmentManager, "InviteSeatListDialogFragment")
    }

}
