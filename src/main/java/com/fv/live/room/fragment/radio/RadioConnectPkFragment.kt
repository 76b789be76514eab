/*
 * Shows a two-room voice PK inside a radio room: a seat grid for our side, plus a header that
 * compares our room with the opposing room. LiveData from the seat view model drives it. Each
 * progress snapshot goes through updatePkSeatState, which clears result flags when a round begins.
 * It then splits the per-room info map into our side and the other side by comparing keys with
 * viewModel.ruid, and updates scores, the tug bar, its Lottie cursor, the countdown and the status
 * buttons. Subscription lists decide which side hears the other's mic. A token result becomes the
 * audio manager's PK channel key.
 */
package com.fv.live.room.fragment.radio

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fv.live.adsystem.ui.util.DateUtil
import com.fv.live.pk.utils.PkRoomTimer
import com.fv.live.room.R
import com.fv.live.room.bean.RadioConnect922InfoItemBean
import com.fv.live.room.bean.RadioConnect922InfoUserBean
import com.fv.live.room.bean.RadioConnectSeatPk922Bean
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioPkTokenResult
import com.fv.live.room.databinding.FragmentRadioConnectPkBinding
import com.fv.live.room.dialog.PkTipsPopup
import com.fv.live.room.dialog.RadioPkLaunchDialog
import com.fv.live.room.event.ShowEnterRoom
import com.fv.live.room.event.ToNextRoomEvent
import com.fv.live.room.util.RadioConnectPKDecoration
import com.fv.live.room.viewmodel.RadioConnectPkViewModel
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.recyclerview.MultiItemTypeAdapter
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.utils.singleClick
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.v6.core.sdk.V6ManyAudioManager
import com.v6.core.sdk.bean.ChannelKey
import java.util.HashMap
import kotlin.math.roundToInt

/** 连麦pk */
class RadioConnectPkFragment :
    BaseRadioSeatFragment<FragmentRadioConnectPkBinding, RadioRoomSeatViewModel>() {

    /**
     * Created by startCountDown and cleared by stopPkTimer and onDestroyView, so at most one
     * countdown writes to the time text.
     */
    private var pkRoomTimer: PkRoomTimer? = null

    //最大值
    private val maxPkValue = 100

    //默认值
    private val defaultPkValue = 50

    //记录游标的起始位置
    private var lottieStartOffset = 0

    //游标偏移量
    private var lottieOffset = 0

    //游标的view的真实宽度
    private var lottieWidth = 0

    //屏幕宽度
    private var screenWidth: Int = DensityUtil.getScreenWidth()

    /**
     * Filled only from the info-map entry whose key equals viewModel.ruid; if a later map lacks
     * that key, the previous list stays and is still used for the host check.
     */
    private var ourSideUsers: List<RadioConnect922InfoUserBean>? = null

    private var otherSideUsers: List<RadioConnect922InfoUserBean>? = null

    /**
     * Lazy because requireContext only works once the fragment is attached; the grid has four
     * spans per row.
     */
    private val gridLayoutManager by lazy {
        GridLayoutManager(
            requireContext(),
            4
        )
    }

    /**
     * Lower bound checked in setPkValue; values below it are dropped without moving the bar.
     */
    private var minPkValue = 0

    /**
     * The three view-type constants tag items in updateMicList and key the adapter delegates
     * registered in initView, so both places must use the same values.
     */
    companion object{
        const val RADIO_CONNECT_PK_NORMAL = 0
        const val RADIO_CONNECT_PK_HOST = 1
        const val RADIO_CONNECT_PK_EMPTY = 2

        /**
         * Lives in the companion object, so it counts every instance. onCreate increments it and
         * onDestroy decrements it, and PK mode is released only when it reaches zero.
         */
        private var instanceCount = 0
    }

    /**
     * Scoped to this fragment and separate from the seat viewModel; it only sends user actions
     * (end, again, subscribe, unsubscribe).
     */
    private val pkViewModel by lazy {
        ViewModelProvider(this).get(RadioConnectPkViewModel::class.java)
    }

    private var otherSideUid: String? = null//对方uid
    private var otherSideRid: String? = null//对方rid
    /**
     * Set from the other room's subscribe list in updateSubscribeStatus; shown as the status text
     * only.
     */
    private var otherSideSubscribesOurMic: Boolean = false//对方是否订阅我方麦的流
    /**
     * Written by both updateSubscribeStatus and updateSubscribeState, and read by
     * toggleSubscribePkRoom to choose subscribe or unsubscribe.
     */
    private var ourSideSubscribesOtherMic: Boolean = false//我方是否订阅对方麦的流
    private var ourSideRoomId: String? = null //我方房间id
    private var otherSideRoomId: String? = null//对方房间id

    /**
     * True only when our host-seat user is the logged-in user and also the inviter uid of the
     * latest snapshot; it decides who sees the finish and again buttons.
     */
    private var isPkHost: Boolean = false

    /**
     * Keeps result icons from being recomputed within one round; cleared by resetPkResult and
     * resetPkOnBegin.
     */
    private var pkResultShown = false // 是否已经显示了 pkResult
    private var stealingPopupShown = false // 是否已经显示了偷塔提示

    /**
     * Last second value the timer reported. If the timer is at 120 and the server sends ltm 120,
     * the timer keeps running; if the server sends 118, the timer restarts from 118.
     */
    private var lastCountDownTime:Long = 0


    /**
     * Called at the end of initView; observers are bound to the view lifecycle, so they stop
     * before binding becomes invalid.
     */
    private fun observeViewModel() {
        // 监听订阅信息
        viewModel.pkSubscribeInfoLiveData.observe(viewLifecycleOwner) { roomInfoList ->
            updateSubscribeState(roomInfoList)
        }
        // 监听进度
        viewModel.pkProgressLiveData.observe(viewLifecycleOwner) { progressInfo ->
            updatePkSeatState(progressInfo)
        }
        // The emitted value is not read; any emission clears the result icons and popup flags.
        viewModel.pkEnd.observe(viewLifecycleOwner) { end ->
            resetPkResult()
        }
        viewModel.pkTokenLiveData.observe(viewLifecycleOwner) { token ->
            dealPkToken(token)
        }
    }

    override fun handleRoomMsg(roomMsg: RoomMsgBean) {
        // 此页面无需处理房间消息
    }

    /**
     * 更新 PK 状态
     * 0: PK未开始，1: PK进行中，3: 惩罚中
     */
    private fun updatePkSeatState(progressInfo: RadioConnectSeatPk922Bean?) {
        // A null snapshot changes nothing.
        progressInfo ?: return
        // Runs first so a new round clears pkResultShown before updatePkInfo checks it.
        // updatePkInfo must also run before updatePkStatusView, because it sets isPkHost.
        resetPkOnBegin( progressInfo.isBegin)
        updatePkInfo(progressInfo.state, progressInfo.uid, progressInfo.info)
        // The timer values are treated as seconds, since onNext multiplies by 1000 before
        // formatting.
        updateCountDown(progressInfo.ltm,progressInfo.state)
        updatePkStatusView( progressInfo.state, progressInfo.rid)
    }

    private fun resetPkResult() {
        pkResultShown = false
        stealingPopupShown = false
        binding.ivLeftPkResult.visibility = View.GONE
        binding.ivRightPkResult.visibility = View.GONE
    }

    private fun updateCountDown(ltm:Long,status: String?){
        HFLog.d(TAG,"---${ltm}----${status}")
        // Status "0" means PK not started. A null status does not equal "0", so it falls through
        // to the restart check.
        if (status.equals("0")){
            stopPkTimer()
            binding.tvCountDownTime.text = ""
            return
        }
        if(lastCountDownTime != ltm){
            startCountDown(ltm)
        }
    }

    private fun startCountDown(totalTime:Long){
        // A non-positive time keeps whatever timer is already running.
        if(totalTime<=0){
            return
        }
        // Stops the old timer before replacing it, so two listeners never write the text at once.
        stopPkTimer()
        pkRoomTimer = PkRoomTimer(totalTime)
        pkRoomTimer?.setOnCountDownTimerListener(object :PkRoomTimer.OnCountDownTimerListener{
            override fun onFinish() {
                binding.tvCountDownTime.text = resources.getString(R.string.gift_pk_time_init)
            }

            override fun onNext(time: Long) {
                lastCountDownTime = time
                binding.tvCountDownTime.text = DateUtil.getMinuteFromMillisecond(time*1000)
            }

        })
        // startTimer only starts a timer that is not already running.
        startTimer()
    }
    private fun startTimer(){
        if(pkRoomTimer!=null&&pkRoomTimer?.isRunning() == false){
            pkRoomTimer?.startTimer()
        }else{
            HFLog.d("PkRoomTimer", "startTimer--null == pkRoomTimer || pkRoomTimer.isRunning()")
        }
    }

    /**
     * Updates only our side's flag and icon. If otherSideRoomId is still null, the check looks for
     * a null entry in the list.
     */
    private fun updateSubscribeState(roomInfoList: List<String?>?) {
        ourSideSubscribesOtherMic = roomInfoList?.contains(otherSideRoomId) ?: false
        binding.ivOtherSideVolumeControl.setImageResource(if(ourSideSubscribesOtherMic) R.drawable.icon_radio_open_mic else R.drawable.icon_radio_close_mic)
    }

    override fun getSeatRecyclerAdapter(): RecyclerView.Adapter<*>? {
        return binding.recyclerview.adapter
    }

    override fun seatSizeChanged(newSize: Int) {
        // 该pk座位不计算
    }

    /**
     * The parameters shadow the fields of the same names; both lists hold room keys in the same
     * form as the info-map keys.
     */
    private fun updateSubscribeStatus(
        ourSideRoomId: String?,
        otherSideRoomId: String?,
        ourSideSubscribe: List<String?>?,
        otherSideSubscribe: List<String?>?){
        HFLog.d("mytest7","我方uid=${ourSideRoomId}---对方uid=${otherSideRoomId}---我方订阅列表=${ourSideSubscribe}---对方订阅列表=${otherSideSubscribe}")
        //对方（房间number:${otherSideRoomId}）是否订阅我方（房间number:${ourSideRoomId}）的流
        otherSideSubscribesOurMic = otherSideSubscribe?.contains(ourSideRoomId) ?: false
        //我方（房间number:${ourSideRoomId}）是否订阅对方（房间number:${otherSideRoomId}）的流
        ourSideSubscribesOtherMic = ourSideSubscribe?.contains(otherSideRoomId)?:false
        binding.tvOtherSideSubscribeOurMicStatus.text = if(otherSideSubscribesOurMic) "已开启我方会话" else "已关闭我方会话"
        //设置对方音量图标的开启关闭状态
        binding.ivOtherSideVolumeControl.setImageResource(if(ourSideSubscribesOtherMic) R.drawable.icon_radio_open_mic else R.drawable.icon_radio_close_mic)
    }

    /**
     * 更新 PK 状态信息
     */
    private fun updatePkInfo(status:String?,inviterUid:String?,info:HashMap<String, RadioConnect922InfoItemBean > ? ) {
        // Without info, the header, result icons and final-phase popup all stay as they were.
        info?:return
        var ourPkBean: RadioConnect922InfoItemBean ?= null
        var otherPkBean:RadioConnect922InfoItemBean ?= null
        var ourSubscribe: List<String?>? = null
        var otherSubscribe: List<String?>? = null
        // Every key other than viewModel.ruid is treated as the other side; with more than one
        // such key, the last one iterated wins.
        info.forEach {(key,value)->
            if (key == viewModel.ruid) {
                ourSideRoomId = key
                ourSideUsers = value.users
                ourPkBean = value
                ourSubscribe = value.subscribe
            } else {
                otherSideRoomId = key
                otherSideUsers = value.users
                otherPkBean = value
                otherSubscribe = value.subscribe
            }
        }
        //对方及自身订阅信息
        updateSubscribeStatus(ourSideRoomId,otherSideRoomId,ourSubscribe,otherSubscribe)
        //对方PK人数
        val otherHostBean = otherSideUsers?.find { it?.seat == "99"}
        // The count includes the host, since all users in the list are counted.
        otherSideUsers?.let {
            binding.tvOtherSideJoinNum.text = "对方参团人数 ${it.size}人"
        }?:run {
            binding.tvOtherSideJoinNum.text = "对方参团人数 0人"
        }
        val ourHostInfo = ourSideUsers?.find { it?.seat == "99" }
        isPkHost = TextUtils.equals(ourHostInfo?.uid, UserInfoUtils.getLoginUid()) &&
                TextUtils.equals(ourHostInfo?.uid, inviterUid)


        var ourScore = 0
        var otherScore = 0
        ourPkBean?.let {
            loadPicture(binding.ivLeftIcon, it.room?.picuser)
            binding.tvLeftAlias.text = it.room?.alias
            binding.tvRedValue.text = it.room?.num
            // A null num counts as 0.
            ourScore = it.room?.num?.toInt() ?: 0
        }
        otherPkBean?.let {
            loadPicture(binding.ivRightIcon, it.room?.picuser)
            binding.tvRightAlias.text = it.room?.alias
            binding.tvBlueValue.text = it.room?.num
            otherScore = (it.room?.num ?: "0").toInt()
            otherSideUid = it.room?.uid
            otherSideRid = it.room?.rid
        }
        otherHostBean?.let{
            binding.tvOtherSideHostAlias.text = it.alias
            loadPicture(binding.ivOtherSideHostIcon, it.picuser)
        }
        
        // Both scores zero gives the 50/50 default. Otherwise ours is rounded to a percentage,
        // e.g. 30 against 10 gives 75, and 0 against 5 gives 0.
        if(ourScore == 0 && otherScore == 0){
            setPkValue(defaultPkValue)
        }else{
            val value:Int = (100f * ourScore / (otherScore + ourScore)).roundToInt()
            setPkValue(value)
        }


        updatePkResultIcons(status,ourPkBean,otherPkBean)
        showStealingPop(status)
    }

    /**
     * A null result is ignored. Each of the four fields is copied as is, so a missing token object
     * leaves them all null.
     */
    private fun dealPkToken(radioPkTokenResult: RadioPkTokenResult ?){
        HFLog.d("RadioTRTCHandler","-----dealPkToken--"+radioPkTokenResult)
        radioPkTokenResult?:return
        val channelKey = ChannelKey()
        channelKey.token = radioPkTokenResult.token?.token
        channelKey.channel = radioPkTokenResult.token?.channel
        channelKey.appId = radioPkTokenResult.token?.appId
        channelKey.uid = radioPkTokenResult.token?.uid
        V6ManyAudioManager.setPkChannelKey(channelKey)
    }

    private fun showStealingPop(status: String ?){
        // Status "2" is the final phase; the tip is shown once per round until a reset clears
        // stealingPopupShown.
        if(TextUtils.equals(status,"2") && !stealingPopupShown){
            HFLog.d(TAG,"dealStealingPop---$status---$stealingPopupShown")
            PkTipsPopup.show(context,binding.csPkTime,"最后90秒，双方战力值加成1.2倍",15).dismissOnClick(true)
            stealingPopupShown = true
        }
    }

    /** 控制pk结束和再次游戏按钮的可见性 */
    private fun updatePkStatusView(status: String?,inviterUid:String ?) {

        // Status "0" and any unknown value show an empty label.
        val pkStatus = when (status) {
            "1" -> "PK中"
            "2" -> "偷塔中"
            "3" -> "惩罚中"
            else -> ""
        }
        binding.tvPkStatus.text = pkStatus

        // Before the round starts, only the host sees finish and again. Other users get INVISIBLE
        // on the time area, which keeps its layout space.
        if(status == "0"){
            //pk未开始时只有邀请方显示结束游戏和再次游戏的按钮
            if(isPkHost){
                binding.tvFinishGame.visibility = View.VISIBLE
                binding.tvAgain.visibility = View.VISIBLE
                binding.csPkTime.visibility = View.VISIBLE
            }else{
                binding.tvFinishGame.visibility = View.GONE
                binding.tvAgain.visibility = View.GONE
                binding.csPkTime.visibility = View.INVISIBLE
            }
        }else{
            //pk进行中隐藏结束游戏和再次游戏的按钮，显示倒计时
            binding.tvFinishGame.visibility = View.GONE
            binding.tvAgain.visibility = View.GONE
            binding.csPkTime.visibility = View.VISIBLE
        }

    }

    /**
     * begin "1" marks a newly launched or restarted round.
     */
    private fun resetPkOnBegin(begin:String ?){
        if(TextUtils.equals(begin,"1")){
            // 发起pk，或者再次开始pk 隐藏 pkResult
            pkResultShown = false
            stealingPopupShown = false
            binding.ivLeftPkResult.visibility = View.GONE
            binding.ivRightPkResult.visibility = View.GONE
        }
    }
    /** 更新 PK 结果图标 */
    private fun updatePkResultIcons(status: String ?, ourSidePkBean: RadioConnect922InfoItemBean?, otherSidePkBean: RadioConnect922InfoItemBean?) {
        // Not started: both icons are hidden.
        if(TextUtils.equals(status,"0")){
            binding.ivLeftPkResult.visibility = View.GONE
            binding.ivRightPkResult.visibility = View.GONE
            return
        }
        // 在状态为 "3" 且尚未显示时显示 pkResult
        if (TextUtils.equals(status,"3") && !pkResultShown) {
            pkResultShown = true
            if (ourSidePkBean != null) {
                binding.ivLeftPkResult.visibility = View.VISIBLE
                // "1" shows win and "2" shows draw; any other value hides the icon.
                when (ourSidePkBean.iswin) {
                    "1" -> binding.ivLeftPkResult.setImageResource(R.drawable.icon_radio_pk_win) // 胜利
                    "2" -> binding.ivLeftPkResult.setImageResource(R.drawable.icon_radio_pk_draw) // 平局
                    else -> binding.ivLeftPkResult.visibility = View.GONE
                }
            } else {
                binding.ivLeftPkResult.visibility = View.GONE
            }
            if (otherSidePkBean != null) {
                binding.ivRightPkResult.visibility = View.VISIBLE
                when (otherSidePkBean.iswin) {
                    "1" -> binding.ivRightPkResult.setImageResource(R.drawable.icon_radio_pk_win) // 胜利
                    "2" -> binding.ivRightPkResult.setImageResource(R.drawable.icon_radio_pk_draw) // 平局
                    else -> binding.ivRightPkResult.visibility = View.GONE
                }
            } else {
                binding.ivRightPkResult.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        gridLayoutManager.spanSizeLookup = PkSpanSizeLookupFirst()
        binding.recyclerview.overScrollMode = View.OVER_SCROLL_NEVER

        // This lookup replaces the previous one before the layout manager is attached. Positions 1
        // and 2, the two empty filler items from updateMicList, take two of the four spans; every
        // other item takes one.
        gridLayoutManager.spanSizeLookup = PkSpanSizeLookupSecond()
        binding.recyclerview.layoutManager = gridLayoutManager
        binding.recyclerview.setHasFixedSize(true)

        // The adapter shares the seatListData list, so updateMicList changes the adapter's data in
        // place.
        val adapter = MultiItemTypeAdapter<RadioMICListBean.RadioMICContentBean>(requireContext(),seatListData)

        adapter.addItemViewDelegate(
            RADIO_CONNECT_PK_NORMAL,
            RadioSiteConnectPkNormalDelegate(parentFragment!!)
        )
        adapter.addItemViewDelegate(
            RADIO_CONNECT_PK_HOST,
            RadioSiteConnectPkHostDelegate(parentFragment!!)
        )
        adapter.addItemViewDelegate(RADIO_CONNECT_PK_EMPTY, RadioSiteConnectPkEmptyDelegate())

        binding.recyclerview.adapter = adapter


        binding.recyclerview.addItemDecoration(RadioConnectPKDecoration())

        binding.viewOthers.singleClick(this.viewLifecycleOwner) {
            // Neither opponent id is known yet.
            if(otherSideUid.isNullOrEmpty() && otherSideRid.isNullOrEmpty()){
                HFLog.d("viewOthersClick","房间号不合法")
                // 还没有对方时，房主在此选对方房间发起PK
                if (viewModel.isRoomOwner()) {
                    // Only the room owner can open the dialog to choose an opponent.
                    RadioPkLaunchDialog.newInstance(viewModel.ruid).show(childFragmentManager, "RadioPkLaunchDialog")
                }
                return@singleClick
            }
            //点击对方区域跳到对方房间
            HFBus.getInstance().postEvent(
                ToNextRoomEvent(
                    ShowEnterRoom(
                        otherSideRid,
                        otherSideUid
                    )
                )
            )
        }
        binding.tvFinishGame.singleClick(this){
            pkViewModel.endRadioUserPk(viewModel.ruid)
        }
        binding.tvAgain.singleClick(this){
            pkViewModel.againRadioUserPk(viewModel.ruid)
        }
        //切换对方订阅状态
        binding.ivOtherSideVolumeControl.singleClick(this){
            toggleSubscribePkRoom()
        }
        initLottie()
        observeViewModel()
    }

    /**
     * Uses otherSideUid, which stays null until an info map with another room arrives.
     */
    private fun toggleSubscribePkRoom(){
        if(ourSideSubscribesOtherMic){//已订阅，则取消订阅
            pkViewModel.unSubscribePkRoom(viewModel.ruid,otherSideUid)
        }else{
            pkViewModel.subscribePkRoom(viewModel.ruid,otherSideUid)
        }
    }

    private fun initLottie(){
        // 原始默认显示的百分比 小于 maxValue
        binding.progressLeft.progress = defaultPkValue
        binding.progressRight.progress = defaultPkValue
        // Cursor geometry in dp: a 60 start offset, a 25 correction and a 120 cursor width, turned
        // into pixels for moveLottieToValue.
        lottieStartOffset = DensityUtil.dip2px(60f)
        lottieOffset = DensityUtil.dip2px(25f)
        lottieWidth = DensityUtil.dip2px(120f)

        // 中心点计算
        val layoutParams = binding.lottie.layoutParams as FrameLayout.LayoutParams
        // Centering puts the cursor at the 50 mark before the first score arrives.
        layoutParams.gravity = Gravity.CENTER
        layoutParams.bottomMargin = DensityUtil.dip2px(2f) // 向上偏移2dp
        binding.lottie.layoutParams = layoutParams

        binding.lottie.repeatCount = ValueAnimator.INFINITE
        binding.lottie.playAnimation()
        binding.lottie.visibility = View.VISIBLE
    }

    /**
     * Maps a percentage to the cursor's x. With screenWidth 1080, width 360, start 180 and offset
     * 75, the value 50 gives 360 and an x of 465, while 100 gives 825.
     */
    private fun moveLottieToValue(ourValue: Int) {
        // 游标位置转化为动画位移的距离
        val actualPos = (screenWidth - lottieWidth) * (ourValue / maxPkValue.toFloat())
        // 位置修正，减去游标偏移量
        val moveLength = lottieStartOffset + actualPos.toInt() - lottieOffset
        Log.i("TeamPkLayout", "actualPos: $actualPos")
        Log.i("TeamPkLayout", "moveLottieView: $moveLength")
        // Positions outside the bounds are skipped; with the numbers above these are x below 105
        // or above 900.
        if (moveLength < lottieStartOffset - lottieOffset ||
            moveLength > screenWidth - lottieStartOffset
        ) return
        // Posted so the position is set after pending layout passes, which could otherwise
        // override it.
        binding.lottie.post {
            binding.lottie.x = moveLength.toFloat()
        }
    }


    /** 更新PK进度 */
    private fun setPkValue(inputValue: Int) {
        HFLog.d(TAG, "-setPkValue----:$inputValue")
        // Values outside 0..100 leave the bars and cursor unchanged.
        if (inputValue > maxPkValue || inputValue < minPkValue) return
        // 进度条赋值
        binding.progressLeft.progress = inputValue
        // The two bars always add up to maxPkValue.
        binding.progressRight.progress = maxPkValue - inputValue
        // Lottie特效动画
        moveLottieToValue(inputValue)
    }

    override fun notifySeatSpeakingChanged(
        adapter: RecyclerView.Adapter<*>,
        index: Int,
    ) {
        // Passes a payload so the adapter can rebind only the speaking state instead of the whole
        // item.
        adapter.notifyItemChanged(index, "payload_seat_speaking")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instanceCount++
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The timer listener writes to binding, so the timer is released with the view.
        pkRoomTimer?.onDestroy()
        pkRoomTimer = null
    }

    override fun onDestroy() {
        instanceCount--
        super.onDestroy()
        // Runs only when no other instance remains, so an overlapping instance keeps PK mode.
        if(instanceCount == 0){
            viewModel.releasePkMode()
        }
    }

    private fun stopPkTimer(){
        pkRoomTimer?.stopTimer()
        pkRoomTimer = null
    }

    /**
     * Rebuilds the list as host item, two empty fillers, then the remaining mics as normal seats,
     * e.g. 5 mics become 7 items. Items are cloned so the incoming list is not changed.
     */
    override fun updateMicList(micList: List<RadioMICListBean.RadioMICContentBean>) {
        // An empty list leaves the current seats in place.
        if (micList.isNullOrEmpty()) return
        val newMicList = mutableListOf<RadioMICListBean.RadioMICContentBean>()
        val hostContent = micList[0].clone() as RadioMICListBean.RadioMICContentBean
        hostContent.itemViewType = RADIO_CONNECT_PK_HOST
        newMicList.add(hostContent)
        newMicList.add(RadioMICListBean.RadioMICContentBean(RADIO_CONNECT_PK_EMPTY))
        newMicList.add(RadioMICListBean.RadioMICContentBean(RADIO_CONNECT_PK_EMPTY))
        val otherMicList = micList.subList(1,micList.size)
        otherMicList.forEach {
            val newContent = it.clone() as RadioMICListBean.RadioMICContentBean
            newContent.itemViewType =  RADIO_CONNECT_PK_NORMAL
            newMicList.add(newContent)
        }

        // A size change cannot be matched item by item, so the list is replaced and fully
        // refreshed.
        if (seatListData.size != newMicList.size) {
            // 如果列表大小变化，直接重新赋值并通知整体刷新
            seatListData.clear()
            seatListData.addAll(newMicList)

            getSeatRecyclerAdapter()?.notifyDataSetChanged()
            return
        }


        // 然后逐个进行更新列表
        var notify: Boolean

        for ((i, newItem) in newMicList.withIndex()) {

            val oldItem = seatListData[i]

            // An item is refreshed when its view type, connectPkEquals or the built payload
            // reports a difference.
            notify = !((oldItem.itemViewType == newItem.itemViewType)
                    && oldItem.connectPkEquals(newItem)
                    && (!buildRadioSeatPayload(
                oldItem,
                newItem
            ).hasViewChanges)
                    )

            // The item is replaced even when unchanged, so the list always holds the latest
            // objects.
            seatListData[i] = newItem

            if (notify) {
                getSeatRecyclerAdapter()?.apply {
                    notifyItemChanged(i, RadioSeatPayload(true))
                }
            }
        }

    }

    private fun loadPicture(imgView:HFImageView ?,picUrl: String?) {
        // The tag stores the last loaded URL, which avoids reloading the same picture. An empty
        // URL keeps the current image.
        if (picUrl.isNullOrEmpty() || picUrl == imgView?.tag) return
        imgView?.setImageURI(picUrl)
        imgView?.tag = picUrl
    }

    private inner class PkSpanSizeLookupFirst: GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when(position){
                0 -> 2
                else -> 0
            }
        }
    }

    private inner class PkSpanSizeLookupSecond : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // 如果部分Item需要合并（比如让某个Item占2列），可以在这里返回2
            return when (position) {
                1, 2 -> 2
                // 其他位置默认占1列
                else -> 1
            }
        }
    }
}
