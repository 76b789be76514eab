/*
 * Shows the seats of a voice radio room in a grid and keeps it in step with
 * RadioRoomSeatViewModel, skipping the first entry of the view model's mic list. Bus events drive
 * voice requests, channel keys, sound changes on a seat and a timer that reports volumes every two
 * seconds. A RadioHandlerCallBack registered with V6ManyAudioManager hands the SDK the login uid
 * and ticket, asks the view model for tokens and stores volume maps for that timer. It also counts
 * connection losses within a time window and forces an exit from the room when a limit is reached.
 * initView must run before initData, because the observers use the adapter and layout manager that
 * initView sets up.
 */
package com.fv.live.room.fragment.radio

import android.annotation.SuppressLint
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioMakeVoiceRequestEvent
import com.fv.live.room.bean.RadioStartVolumeTimerEvent
import com.fv.live.room.databinding.FragmentRadioSeatAiBinding
import com.fv.live.room.event.SendVoiceChangeSoundEvent
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.fv.live.room.viewmodel.RoomControlViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.RadioChannelKey
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.event.ExitRoomEvent
import com.hf.baselib.event.OpenGiftSource
import com.hf.baselib.event.SendGiftToUidEvent
import com.hf.baselib.recyclerview.MultiItemTypeAdapter
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.GridItemDecoration
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import com.v6.core.sdk.V6ManyAudioManager
import com.v6.core.sdk.listener.RadioHandlerCallBack

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RadioSeatAIFragment :
    BaseVBVMFragment<FragmentRadioSeatAiBinding, RadioRoomSeatViewModel>() {

    //列表数据
    val seatListData by lazy {
        // The adapter is built on this same list, so it is changed in place and never replaced; it
        // holds clone() copies of the mic entries after the first.
        arrayListOf<RadioMICListBean.RadioMICContentBean>()
    }

    //麦位数量
    var seatSize: Int = 0

    val mGridLayoutManager: GridLayoutManager by lazy { GridLayoutManager(requireContext(), 4) }

    /**
     * Builds a new decoration on each read, always for four columns, whatever span count
     * updateLayoutManager picked.
     */
    val itemDecoration: RecyclerView.ItemDecoration
        get() {
            val config = GridItemDecoration.ItemDecorationBuilder(4)
            return GridItemDecoration(config)
        }

    /**
     * Scoped to the parent fragment, so socketInit and wrapLiveRoomInfo are read from the parent's
     * shared instance.
     */
    val roomControlViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(RoomControlViewModel::class.java)
    }

    //调整麦位布局
    private fun seatSizeChanged(seatSize: Int) {
        HFLog.d(TAG, "seatSizeChanged $seatSize -- ${this.seatSize}")
        // A repeated equal value leaves the current layout manager in place.
        if (this.seatSize != seatSize) {
            this.seatSize = seatSize
            updateLayoutManager()
        }
    }

    override fun initView() {
        if (context == null) return
        // Runs before the view model reports a size, so seatSize is still 0 here and the grid
        // starts with one column.
        updateLayoutManager()
        binding.recyclerview.setHasFixedSize(true)
        val adapter = MultiItemTypeAdapter(requireContext(), seatListData)
        //普通麦位
        adapter.addItemViewDelegate(
            RadioSeatMicAIDelegateV2(
                { viewModel.audienceSoundDelayMilliSeconds() },
                { seat, userId -> viewModel.isSeatSpeaking(seat,userId) }
            )
        )

        binding.recyclerview.adapter = adapter
        binding.recyclerview.overScrollMode = View.OVER_SCROLL_NEVER
        binding.recyclerview.addItemDecoration(itemDecoration)
        binding.tvPlayIntro.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        HFLog.d(TAG, "initData seatSize :$seatSize")
        viewModel.setSeatSize(seatSize)
        // Each socket init, reconnects included, reloads the voice list.
        roomControlViewModel.socketInit.observe(viewLifecycleOwner) {
            viewModel.getVoiceList()
        }
        //麦位数据改变
        viewModel.micList.observe(viewLifecycleOwner) { micList ->
            micList!!.forEach {
                HFLog.d(TAG, "${it.alias} -- ${it.seat} -- ${it.uid}-- ${it.picuser} -- ${it.avatar_border}")
            }
            val listFilter = arrayListOf<RadioMICListBean.RadioMICContentBean>()
            // The first mic entry is skipped, so a list of 9 gives 8 grid cells.
            micList.subList(1, micList.size).forEach {
                val clone = it.clone() as RadioMICListBean.RadioMICContentBean
                listFilter.add(clone)
            }
            // A change in count rebinds the whole list; with the same count each index is compared
            // and only rows whose payload has view changes are rebound. Example: 8 seats before
            // and after, only index 3 differs, so only notifyItemChanged(3, payload) runs.
            if (seatListData.size != listFilter.size) {
                seatListData.clear()
                seatListData.addAll(listFilter)
                binding.recyclerview.adapter?.notifyDataSetChanged()
            } else {
                for (i in listFilter.indices) {
                    val old = seatListData[i]
                    val new = listFilter[i]
                    val payload = buildRadioSeatPayload(old, new)
                    // The new item is stored even when nothing visible changed, so the next
                    // comparison uses the latest data.
                    seatListData[i] = new
                    if (payload.hasViewChanges) {
                        binding.recyclerview.adapter?.notifyItemChanged(i, payload)
                    }
                }
            }
        }
        //麦位数量变化
        viewModel.seatSizeChanged.observe(viewLifecycleOwner) {
            HFLog.d(TAG, "seatSizeChanged")
            seatSizeChanged(it!!)
        }
        viewModel.seatSpeakingChanged.observe(viewLifecycleOwner) {
            // No adapter exists yet if initView returned early, so the update is dropped.
            val adapter = binding.recyclerview.adapter ?: return@observe
            seatListData.forEachIndexed { index, data ->
                if (data.uid.isNullOrEmpty()) {
                    return@forEachIndexed
                }
                // Only seats with a non-empty uid found in the speaking set are rebound, with a
                // string payload so the delegate can do a partial bind.
                if (it.contains(data.uid)) {
                    adapter.notifyItemChanged(index, "payload_seat_speaking")
                }
            }
        }
        V6ManyAudioManager.initSDK(ContextHolder.getContext(), 2)
        V6ManyAudioManager.registerCallBack(radioCallBack);

        // 收到打开语音请求的消息
        HFBus.getInstance()
            .register(hashCode().toString(), RadioMakeVoiceRequestEvent::class.java)
            .to(bindLifecycle())
            .subscribe {
                HFLog.d(TAG, "RadioMakeVoiceRequestEvent: $it")
                activity?.let { fragmentActivity ->
                    PermissionManager.checkRecordPermission(fragmentActivity, object :
                        PermissionManager.PermissionListener {
                        override fun onGranted() {
                            // If the user is neither on a mic nor applying, a compere starts voice
                            // on the requested seat directly and others send a request. If the
                            // user is already on a mic or applying, a compere still starts voice
                            // and others get the voice call dialog.
                            if (!viewModel.isMyselfOnMic() && !viewModel.isMyselfOnApply()) {
                                if (viewModel.isCompereRole()) {
                                    viewModel.sendVoiceStart(
                                        UserInfoUtils.getLoginUid(),
                                        it.seat,
                                        "",
                                        sound = viewModel.myselfMICBean?.sound
                                    )
                                } else {
                                    viewModel.sendVoiceRequest(it.seat)
                                }
                            } else {
                                if (viewModel.isCompereRole()) {
                                    viewModel.sendVoiceStart(
                                        UserInfoUtils.getLoginUid(),
                                        it.seat,
                                        "",
                                        sound = viewModel.myselfMICBean?.sound
                                    )
                                } else {
                                    viewModel.showVoiceCallDialog()
                                }
                            }
                        }

                        override fun onDenied() {
                            HFLog.eToFile(TAG, "permission denied")
                        }
                    })
                }
            }
        HFBus.getInstance()
            .register(hashCode().toString(), RadioChannelKey::class.java)
            .to(bindLifecycle())
            .subscribe {
                HFLog.d(TAG, "RadioChannelKey: $it")
                viewModel.setChannelKey(it)
            }

        HFBus.getInstance().register(hashCode().toString(), SendVoiceChangeSoundEvent::class.java)
            .to(bindLifecycle())
            .subscribe {
                HFLog.d(TAG, "SendVoiceChangeSoundEvent: $it")
                val tuid = it.tuid
                // The target user or a seat manager changes the sound; anyone else instead opens
                // the gift panel for that seat's user.
                if ((tuid != null && tuid == UserInfoUtils.getLoginUid()) || viewModel.canManageMicSeat()) {
                    viewModel.sendVoiceChangeSound(
                        it.seat,
                        it.state,
                        it.tuid
                    )
                } else {
                    HFBus.getInstance().postEvent(
                        SendGiftToUidEvent(
                            UserInfoBean(
                                uid = it.tuid,
                                avatar = it.picUrl
                            ),
                            OpenGiftSource("麦位", it.seat),
                        )
                    )
                }
            }
        //开始计时
        HFBus.getInstance().register(hashCode().toString(),RadioStartVolumeTimerEvent::class.java)
            .to(bindLifecycle())
            .subscribe{
                HFLog.d(TAG, "RadioStartVolumeTimerEvent: $it")
                // A start with no myselfMICBean does nothing; a stop always cancels.
                if (it.isStart) {
                    val micBean = viewModel.myselfMICBean
                    if (micBean!=null) {
                        startTimer(micBean)
                    }
                    //启动上报音量
                } else {
                    //结束计时
                    stopTimer()
                }

            }
    }
    var  volumeUploadJob: Job? = null
    private fun startTimer(micBean:RadioMICListBean.RadioMICContentBean) {
        // Only one reporting job runs at a time; further starts are ignored until stopTimer clears
        // the field.
        if(volumeUploadJob!=null){
            return
        }
        volumeUploadJob = lifecycleScope.launch {
            // Every 2000 ms the latest volumeMap is sent, but only while report is "1" on the bean
            // captured when the timer started.
            while (isActive){
                delay(2000)
                HFLog.d(TAG, "上报音量" )
                if(micBean.report=="1"){
                    viewModel.sendVoiceVolumes(volumeMap)
                }
            }
        }
    }
    fun updateLayoutManager(){
        // Seat count maps to columns: 2→2, 4→4, 6→3 (two rows of three), 8→4; any other count, 0
        // included, gives 1.
        var spanCount = 1
        when(seatSize){
            2 -> {spanCount = 2}
            4 -> {spanCount = 4}
            6 -> {spanCount = 3}
            8 -> {spanCount = 4}
        }
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        //普通麦位
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        binding.recyclerview.layoutManager = layoutManager
    }

    private var micVolume = 0;
    /**
     * Replaced by reference on each SDK volume callback; the reporting loop reads whichever map is
     * current when it fires.
     */
    private var volumeMap: HashMap<String, String> = HashMap()

    private fun stopTimer() {
        volumeUploadJob?.cancel()
        volumeUploadJob = null
    }
    private val radioCallBack = object : RadioHandlerCallBack {
        // Gives an empty string when no user is logged in.
        override fun getLoginUid(): String = if (UserInfoUtils.isLogin()){
            UserInfoUtils.getLoginUid()
        }else{""}

        override fun getChannelKey():Boolean {
            // The token request runs through the view model, which does not wait for it; true is
            // returned at once.
            viewModel.sendVoiceGetToken()
            return true
        }

        override fun readEncpass(): String {//用户证书
            return UserInfoUtils.getTicket()
        }

        override fun getPkChannelKey() {
            HFLog.d("RadioTRTCHandler", "getPkChannelKey---")
        }

        override fun onJoinChannel() {
            HFLog.dToFile(TAG, "onEnterRoom")
            viewModel.refreshAudioVolumeMonitor()
        }

        override fun onEnterPkRoomSuccess() {
            HFLog.d(TAG, "onEnterPkRoomSuccess")
        }

        override fun onExitChannel(reason: Int) {
            HFLog.dToFile(TAG, "onExitRoom : reason = $reason")
        }

        override fun onConnectLost() {
            // The handler runs on the UI thread, so the counter and jobs are only changed there.
            HFLog.dToFile(TAG, "onConnectLost")
            // 需要退出房间
            activity?.runOnUiThread {
                handleConnectLost()
            }
        }

        override fun onConnectionRecovery() {
            HFLog.dToFile(TAG, "onConnectionRecovery")
        }

        override fun onTryToReconnect() {
            HFLog.dToFile(TAG, "onTryToReconnect")
        }

        private fun handleConnectLost() {
            // Ignored once the fragment is detached or a forced exit has already happened.
            if (!isAdded || forcedExit) return
            val wrapInfo = roomControlViewModel.wrapLiveRoomInfo.value
            // Without voiceRtcConnect, its ltm or a positive limit, connection losses are not
            // counted at all.
            val rtc = wrapInfo?.voiceRtcConnect ?: return
            val ltm = rtc.ltm ?: return
            val limit = rtc.limit?.takeIf { it > 0 } ?: return

            // 超时重置（只注册一次 Job）
            if (connectLostJob == null || !connectLostJob!!.isActive) {
                connectLostJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(ltm)
                    connectLostCount = 0
                    connectLostJob = null
                    HFLog.dToFile(TAG, "onConnectLost reset")
                }
            }
            connectLostCount++
            HFLog.dToFile(TAG, "onConnectLost count=$connectLostCount limit=$limit")
            if (connectLostCount >= limit) {
                HFLog.dToFile(TAG, "网络不稳定，强制退房")
                // Set before the exit event is posted so later losses are ignored; it is cleared
                // only in onDestroy.
                forcedExit = true
                connectLostJob?.cancel()
                connectLostJob = null
                connectLostCount = 0
                // 停止当前用户说话即可
                if (viewModel.isMyselfOnMic()) {
                    viewModel.stopPublish(false)
                    viewModel.myselfMICBean?.let {
                        viewModel.sendVoiceClose(it.uid, it.seat)
                    }
                }
                Toaster.showShort("网络不稳定，已退出房间")
                HFBus.getInstance().postEvent(ExitRoomEvent(""))
            }
        }

        override fun onRadioError(error: Int) {
        }

        override fun onVolumeChange(volume: Int) {
            micVolume = volume
        }

        // A null map is ignored, so the last map stays in use.
        override fun onVolumeChange(volumes: HashMap<String, String>?) {
            //构建音量消息
            if (volumes != null) {
                volumeMap = volumes
                viewModel.onRtcVolumeUpdate(volumes)
            }
        }
    }

    // 重连相关
    private var connectLostCount = 0
    private var connectLostJob: Job? = null
    // 房间已退出，避免重复处理断线事件
    private var forcedExit = false

    var micHostBean: RadioMICListBean.RadioMICContentBean? = null

    override fun requireParentViewModel(): Boolean {
        return true
    }

    /**
     * The loss window and count are reset together with the view; forcedExit stays set until
     * onDestroy, so a recreated view in the same fragment still ignores losses.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        connectLostJob?.cancel()
        connectLostJob = null
        connectLostCount = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        forcedExit = false
    }
}
