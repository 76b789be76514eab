package com.fv.live.room.live

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.connectseat.event.ConnectUpdateAnchorSeatEvent
import com.fv.live.connectseat.event.StartConnectEvent
import com.fv.live.connectseat.event.StopConnectEvent
import com.fv.live.connectseat.fragment.ConnectSeatFragment
import com.fv.live.connectseat.viewmodel.ConnectSeatViewModel
import com.fv.live.room.R
import com.fv.live.room.databinding.ActivityLiveRoomBinding
import com.fv.live.room.event.FinishLiveRoomEvent
import com.fv.live.room.impl.ChatMsgSocketCallBackImpl
import com.fv.live.room.msgmanager.ChatMsgSocket
import com.fv.live.room.util.RoomTypeConstants
import com.fv.live.room.viewmodel.RoomInfoViewModel
import com.fv.live.room.viewmodel.RoomVideoLayerViewModel
import com.hf.baselib.bean.AuthKeyBean
import com.hf.baselib.event.DynamicsRecordStateEvent
import com.hf.baselib.bean.BlackScreenBean
import com.hf.baselib.event.LoadingDismissEvent
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.router.RouterPath
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.socketcore.chatcore.ChatStyleEngine
import com.hf.routerlib.facade.HFRouterManager
import com.hf.baselib.socketcore.HFSocketUtil
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselibcore.hflog.HFLog

/**
 * The anchor's live room: the camera preview and push (PublishFragment) under the room layer
 * (LiveRoomFragment), which drives the push through IPublish and reports back through
 * PublishStatusListener.
 */
@Route(path = "/room/LiveRoomActivity")
class LiveRoomActivity : BaseViewBindingActivity<ActivityLiveRoomBinding>(),
    LiveRoomFragment.PublishStatusListener {

    companion object {
        const val TAG = "LiveRoomActivity"
        private const val TAG_PUBLISH = "PublishFragment"
        private const val TAG_LIVE_ROOM = "LiveRoomFragment"
        private const val TAG_DYNAMICS = "DynamicsCreateFragment"
    }

    private var publishFragment: PublishFragment? = null
    private var liveRoomFragment: LiveRoomFragment? = null
    private var chatMsgSocket: ChatMsgSocket? = null

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val fm = supportFragmentManager
        val publish = fm.findFragmentByTag(TAG_PUBLISH) as? PublishFragment ?: PublishFragment()
        val liveRoom = fm.findFragmentByTag(TAG_LIVE_ROOM) as? LiveRoomFragment ?: LiveRoomFragment()
        fm.beginTransaction()
            .replace(R.id.content_publish, publish, TAG_PUBLISH)
            .replace(R.id.content_layout, liveRoom, TAG_LIVE_ROOM)
            .commitNowAllowingStateLoss()
        publishFragment = publish
        liveRoomFragment = liveRoom
        liveRoom.setPublish(publish)
        liveRoom.setPublishListener(this)
        binding.tvStartLive.setOnClickListener { showDynamicsCreate(false) }
        binding.tvPostDynamic.setOnClickListener { showDynamicsCreate(true) }
        binding.tvAiWallpaper.setOnClickListener {
            HFRouterManager.getInstance().build("/wallpaper/WallpaperHomeActivity").navigation(this)
        }
        binding.tvDynamicsRecordCancel.setOnClickListener { HFBus.getInstance().postEvent(DynamicsRecordStateEvent(4)) }
        binding.tvDynamicsRecordComplete.setOnClickListener { HFBus.getInstance().postEvent(DynamicsRecordStateEvent(5)) }
        initRoomViews()
    }

    private val hideBlackScreen = Runnable { binding.tvLiveBlaceScreen.visibility = View.GONE }

    /**
     * The room background (the app's configured room_bg, else the bundled one, as the watch side shows it) and
     * the room's black-screen order (socket 1725): its text shows for its end_tm seconds, while watchers see black.
     */
    private fun initRoomViews() {
        val roomBg = GetAppInfoRepository.getRoomBg()
        if (!roomBg.isNullOrEmpty()) binding.ivRoomBackground.setImageURI(roomBg) else binding.ivRoomBackground.setImageResource(R.drawable.room_bg_v2)
        TcpPipeBus.getInstance().filterObservable(listOf(HFSocketUtil.TYPEID_1725))
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle(this))
            .subscribe { receiver ->
                val blackScreen = receiver.getRemoteMsgValue(BlackScreenBean::class.java)
                val seconds = blackScreen?.end_tm?.toLongOrNull() ?: return@subscribe
                binding.tvLiveBlaceScreen.text = blackScreen.msg
                binding.tvLiveBlaceScreen.visibility = View.VISIBLE
                binding.tvLiveBlaceScreen.removeCallbacks(hideBlackScreen)
                binding.tvLiveBlaceScreen.postDelayed(hideBlackScreen, seconds * 1000)
            }
    }

    /** Before the push: the post and AI wallpaper tabs and the start-live bar; once live they give way to the room. */
    private fun showPreLiveViews(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.tvPostDynamic.visibility = visibility
        binding.tvAiWallpaper.visibility = visibility
        binding.liveRoomBottomLayout.visibility = visibility
    }

    override fun initData() {
        // The post's recorder reports 1 (recording), 2 (paused; Complete once long enough) and 0 (done).
        HFBus.getInstance().register(TAG, DynamicsRecordStateEvent::class.java, this) {
            when (it.state) {
                0 -> binding.liveRoomDynamicsRecord.visibility = View.GONE
                1, 2 -> {
                    binding.liveRoomDynamicsRecord.visibility = View.VISIBLE
                    binding.tvDynamicsRecordComplete.isEnabled = it.isCanCrap
                }
            }
        }
        HFBus.getInstance().register(TAG, FinishLiveRoomEvent::class.java, this) { finish() }
        HFBus.getInstance().register(TAG, LoadingDismissEvent::class.java, this) { hideLoadingDialog() }
        // Co-host: the connect socket's start (862) lays the connect seats over the push, which publishes while
        // connected in the connect layout; its stop (864) hands back to the push; its seat layout (866) goes to the seats.
        val connect = ViewModelProvider(this)[ConnectSeatViewModel::class.java]
        connect.connectSeat862Bean.observe(this) {
            if (supportFragmentManager.findFragmentByTag("ConnectSeatFragment") != null) return@observe
            val seat = ConnectSeatFragment.newInstance(DensityUtil.dip2px(116f) - AppInfoUtils.getStatusBar())
            supportFragmentManager.beginTransaction().add(R.id.content_publish, seat, "ConnectSeatFragment").commitNowAllowingStateLoss()
            liveRoomFragment?.setPublish(seat)
            liveRoomFragment?.onRoomTypeChange(RoomTypeConstants.ROOM_TYPE_CONNECT)
            seat.onRoomTypeChange(RoomTypeConstants.ROOM_TYPE_CONNECT)
            HFBus.getInstance().postEvent(StartConnectEvent())
        }
        connect.stopConnectStatus.observe(this) {
            val seat = supportFragmentManager.findFragmentByTag("ConnectSeatFragment") ?: return@observe
            supportFragmentManager.beginTransaction().remove(seat).commitAllowingStateLoss()
            liveRoomFragment?.setPublish(publishFragment)
            liveRoomFragment?.onRoomTypeChange(RoomTypeConstants.ROOM_TYPE_MOBILE_PORTRAIT)
            publishFragment?.onRoomTypeChange(RoomTypeConstants.ROOM_TYPE_MOBILE_PORTRAIT)
            HFBus.getInstance().postEvent(StopConnectEvent())
        }
        connect.updateAnchorSeat.observe(this) { HFBus.getInstance().postEvent(ConnectUpdateAnchorSeatEvent()) }
        joinOwnRoom()
    }

    /**
     * The anchor's own room, entered as the watch side enters one: its information (inroom) fills the room layer;
     * once live (createSocket) the room socket is joined; the room's type, read again on its live state, reaches the
     * room layer and the push when it changed (the push restarts in the new type).
     */
    private fun joinOwnRoom() {
        val business = ViewModelProvider(this)[RoomBusinessViewModel::class.java]
        val roomInfo = ViewModelProvider(this)[RoomInfoViewModel::class.java]
        val videoLayer = ViewModelProvider(this)[RoomVideoLayerViewModel::class.java]
        roomInfo.wrapRoomInfo.observe(this) {
            business.wrapRoomInfo.value = it
            ChatStyleEngine.getInstance().onChangeRoomInfo(it?.roominfo?.id)
            liveRoomFragment?.fillData(it)
        }
        business.createSocket.observe(this) {
            if (chatMsgSocket != null) return@observe
            chatMsgSocket = ChatMsgSocket(this, this, business.getAnchorUid(), object : ChatMsgSocketCallBackImpl() {
                override fun onSocketInit(authKeyBean: AuthKeyBean?) {
                    business.authKeyBean.postValue(authKeyBean)
                }

                override fun onLiveTypeChangeReceive() {
                    videoLayer.getRoomTypeListData(business.getAnchorUid() ?: "", business.getAnchorRid() ?: "")
                }
            })
        }
        videoLayer.roomTypeLiveData.observe(this) {
            val type = it.videotype?.toIntOrNull() ?: return@observe
            if (type == business.roomType.value) return@observe
            business.roomType.value = type
            liveRoomFragment?.onRoomTypeChange(type)
            publishFragment?.onRoomTypeChange(type)
        }
        roomInfo.getRoomInfo(UserInfoUtils.loginUid, UserInfoUtils.loginRid, false)
    }

    /** The bottom tabs: "post" puts the post's camera (photo or 20 s video) in place of the live room. */
    private fun showDynamicsCreate(show: Boolean) {
        val fm = supportFragmentManager
        val dynamics = fm.findFragmentByTag(TAG_DYNAMICS)
        val transaction = fm.beginTransaction()
        if (show && dynamics == null) {
            val fragment = HFRouterManager.getInstance().build(RouterPath.DYNAMIC_CREATE_FRAGMENT).navigation() as Fragment
            transaction.add(R.id.content_layout, fragment, TAG_DYNAMICS)
        } else if (!show && dynamics != null) {
            transaction.remove(dynamics)
        }
        publishFragment?.let { if (show) transaction.hide(it) else transaction.show(it) }
        liveRoomFragment?.let { if (show) transaction.hide(it) else transaction.show(it) }
        transaction.commitAllowingStateLoss()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val liveRoom = liveRoomFragment
        if (liveRoom != null && liveRoom.isAdded) {
            liveRoom.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCallComplete() {
        HFLog.d(TAG, "onCallComplete")
        showPreLiveViews(false)
    }

    override fun onCallError(code: Int) {
        HFLog.d(TAG, "onCallError $code")
        Toaster.showShort("连麦失败$code")
    }

    /**
     * Ends every push: transfer tells the push whether the live is handed over instead of closed.
     */
    override fun onCloseAllPublishClick(transfer: Boolean) {
        HFLog.d(TAG, "onCloseAllPublishClick transfer=$transfer")
        publishFragment?.setTransfer(transfer)
        publishFragment?.stopPublish()
    }

    override fun onConnectSiteComplete() {
        HFLog.d(TAG, "onConnectSiteComplete")
        showPreLiveViews(false)
    }

    override fun onConnectSiteError(code: Int) {
        HFLog.d(TAG, "onConnectSiteError $code")
        Toaster.showShort("连线失败$code")
    }

    override fun onPublishComplete() {
        HFLog.d(TAG, "onPublishComplete")
        showPreLiveViews(false)
    }

    /** The push broke off: the room is back in its pre-live state, so are the tabs. */
    override fun onPublishStop() {
        HFLog.d(TAG, "onPublishStop")
        showPreLiveViews(true)
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        chatMsgSocket?.stopChatService()
        chatMsgSocket = null
        liveRoomFragment = null
        publishFragment = null
        super.onDestroy()
    }
}
