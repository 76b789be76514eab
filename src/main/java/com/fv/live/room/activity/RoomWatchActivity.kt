/*
 * Hosts a live room by filling its arguments from the router, placing the room home fragment in
 * the layout and reacting to bus and socket events while the room is open. Heartbeat match notices
 * and socket invites go into one FIFO queue, and showNextNotice shows them as dialogs one at a
 * time, with each dismissal triggering the next. Leaving the room or moving the app to the
 * background can hand the room to a floating window, chosen by stored switches. Activity results
 * for photo capture, gallery pick and crop are passed back over the bus as events. On destroy the
 * queue is cleared, a leave event is posted and the current-room globals are reset.
 */
package com.fv.live.room.activity

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.room.R
import com.fv.live.room.databinding.ActivityRoomWatchBinding
import com.fv.live.room.dialog.HeartBeatMatchDialog
import com.fv.live.room.dialog.InviteEnterRoomDialog
import com.fv.live.room.event.CropResultEvent
import com.fv.live.room.event.InLiveRoomClickEvent
import com.fv.live.room.event.MainKeyCodeEvent
import com.fv.live.room.event.RoomNoticeEvent
import com.fv.live.room.event.SelectPhotoEvent
import com.fv.live.room.event.SelectPhotoEventSuccessEvent
import com.fv.live.room.widget.floatview.FloatRoomViewManager
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.consts.CacheKey
import com.hf.baselib.event.ToAppBackgroundEvent
import com.hf.baselibcore.kvstore.HFKVStore
import androidx.lifecycle.ViewModelProvider
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.HeartBeatMatchNoticeMsg
import com.hf.baselib.bean.HeartBeatMatchResultMsg
import com.hf.baselib.bean.InviteEnterRoomMsgBean
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.event.EnterRoomEvent
import com.hf.baselib.event.ExitRoomEvent
import com.hf.baselib.event.LeaveRoomEvent
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.statistic.StatisticValue
import com.hf.baselib.utils.FastDoubleClickUtil
import com.hf.baselib.volcanoengine.event.CrushChallengeStatisticEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.ralrafen.Matisse
import com.ralrafen.ucrop.UCrop
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

/**
 * 直播观看页（即直播间房间）
 */
@Route(path = "/room/RoomWatchActivity")
class RoomWatchActivity : BaseViewBindingActivity<ActivityRoomWatchBinding>() {

    /**
     * Request codes compared in onActivityResult; the crop result is matched separately by the
     * literal 69.
     */
    companion object {
        val PHOTO_REQUEST_TAKEPHOTO = 1
        val PHOTO_REQUEST_GALLERY = 2
    }

    /**
     * Filled from the "key_ruid" extra by router injection in onCreate, then passed to the room
     * fragment and the floating window.
     */
    @JvmField
    @Autowired(name = "key_ruid")
    var ruid: String? = ""

    @JvmField
    @Autowired(name = "key_rid")
    var rid: String? = ""

    @JvmField
    @Autowired(name = "key_source")
    var source: String? = ""

    /**
     * When false, initView closes any existing floating room view before loading this room.
     */
    @JvmField
    @Autowired(name = "isSmallWindow")
    var isSmallWindow = false

    @JvmField
    @Autowired(name = "callback")
    var callback: String? = ""

    /**
     * Set true once initView commits the room fragment and false on ExitRoomEvent; onKeyUp reads
     * it to choose between forwarding the back key and finishing.
     */
    var mIsLiveConnect = false

    // Notice queue for socket invite messages and heartbeat match
    private val noticeQueue = ArrayDeque<RoomNoticeEvent>()
    /**
     * The notice dialog now showing; while it is non-null, showNextNotice returns at once, so at
     * most one notice dialog is open.
     */
    private var currentDialog: Dialog? = null

    /**
     * Injection runs before super.onCreate, so the autowired fields are set before anything the
     * base class runs from it. The EnterRoomEvent posted here pairs with the LeaveRoomEvent in
     * onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        AppConstants.mCurrentPage = "room"
        StatisticValue.getInstance().currentPage = "room"
        StatisticValue.getInstance().setIsSlideRoom(true)
        StatisticValue.getInstance().setRoomFromPageModule(
            StatisticValue.getInstance().currentPage, "slide"
        )
        StatisticValue.getInstance().setFromLiveId(StatisticValue.getInstance().liveId)
        StatisticValue.getInstance().setEnterRoomSource("slide")
        HFStatusBarUtils.setStatusBarDarkMode(this)
        HFBus.getInstance().postEvent(EnterRoomEvent())
    }

    override fun initData() {
        // All handlers register under the same key with this activity as owner. Clearing
        // mIsLiveConnect first makes any later key up in onKeyUp finish rather than forward. The
        // switch defaults to true when nothing is stored, and finish runs whether or not the float
        // is shown.
        HFBus.getInstance().register("RoomWatchActivity", ExitRoomEvent::class.java, this) { event: ExitRoomEvent ->
            mIsLiveConnect = false
            // With the in-app small window switched on, the room left stays on in the floating window.
            if (HFKVStore.getBool(CacheKey.APP_IN_SMALL_WINDOW, true)) showFloatRoom()
            finish()
        }
        // With the outside small window switched on, the room stays on in the floating window when the app goes to the background.
        HFBus.getInstance().register("RoomWatchActivity", ToAppBackgroundEvent::class.java, this) {
            // Unlike the exit handler, this one does not finish the activity. The switch defaults
            // to true when unset.
            if (HFKVStore.getBool(CacheKey.APP_OUT_SMALL_WINDOW, true)) showFloatRoom()
        }
        HFBus.getInstance().register("RoomWatchActivity", HeartBeatMatchNoticeMsg::class.java, this) { event: HeartBeatMatchNoticeMsg? ->
            HFLog.d("RoomWatchActivity", "HeartBeatMatchNoticeMsg: $event")
            // The message is asserted non-null, so a null event throws here instead of being
            // queued.
            noticeQueue.addLast(RoomNoticeEvent.HeartBeatMatch(event!!))
            showNextNotice()
        }
        // Match results skip the queue and open the conversation at once.
        HFBus.getInstance().register("RoomWatchActivity", HeartBeatMatchResultMsg::class.java, this) { event: HeartBeatMatchResultMsg? ->
            openHalfScreenConversation(event)
        }
        // Receive invite messages from 4368 socket
        TcpPipeBus.getInstance().toObservable(4368, InviteEnterRoomMsgBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this))
            .subscribe(object : io.reactivex.rxjava3.functions.Consumer<InviteEnterRoomMsgBean> {
                override fun accept(inviteBean: InviteEnterRoomMsgBean) {
                    // The type id is checked again even though the stream is keyed by 4368;
                    // messages with null content are dropped.
                    if (inviteBean.typeId != null && inviteBean.typeId == 4368) {
                        inviteBean.content?.let {
                            HFLog.d("RoomWatchActivity", "InviteEnterRoomMsg from socket 4368: $it")
                            noticeQueue.addLast(RoomNoticeEvent.SocketInvite(it))
                            showNextNotice()
                        }
                    }
                }
            })
    }

    /**
     * Pops the oldest notice and builds a dialog for its kind. The dismiss listener clears
     * currentDialog and calls this again, so the queue drains in arrival order. For example, if
     * two invites arrive while a match dialog is open, both wait and are shown one after the other
     * as each is dismissed.
     */
    fun showNextNotice() {
        if (currentDialog != null) return
        val event = noticeQueue.removeFirstOrNull() ?: return
        val dialog: Dialog
        when (event) {
            is RoomNoticeEvent.HeartBeatMatch -> {
                // The statistic is sent when the match popup is actually shown, not when the
                // notice arrives.
                V6StatisticProxy.sendV6StatisticsEvent(
                    CrushChallengeStatisticEvent.matchPopupEvent(
                        "match", event.msg.uid
                    )
                )
                dialog = HeartBeatMatchDialog(this, event.msg)
            }
            is RoomNoticeEvent.SocketInvite -> {
                dialog = InviteEnterRoomDialog(this, event.msg)
            }
        }
        currentDialog = dialog
        dialog.setOnDismissListener {
            currentDialog = null
            showNextNotice()
        }
        dialog.show()
    }

    private fun openHalfScreenConversation(heartBeatMatchResultMsg: HeartBeatMatchResultMsg?) {
        // Only status "1" opens the conversation; a null message or any other status is ignored.
        // The target uid and alias are passed as they are, even when null.
        if (heartBeatMatchResultMsg != null && heartBeatMatchResultMsg.status == "1") {
            HFRouterManager.getInstance().build("/msg/HalfScreenHfConversationActivity")
                .with("mTargetId", heartBeatMatchResultMsg.tUserInfo?.uid)
                .with("conversationTitle", heartBeatMatchResultMsg.tUserInfo?.alias)
                .with("isHalfScreen", true)
                .navigation(this)
        }
    }

    /**
     * The fragment gets key_type 2 plus every injected argument. commitAllowingStateLoss lets the
     * commit go through even after state has been saved. The room counts as connected only after
     * the commit.
     */
    override fun initView() {
        if (!isSmallWindow) {
            FloatRoomViewManager.getInstance().closeFloatView(true)
        }
        val fragment: Fragment = HFRouterManager.getInstance().build("/room/RoomHomeFragment")
            .with("key_ruid", ruid)
            .with("key_rid", rid)
            .with("key_type", 2)
            .with("key_source", source)
            .with("isSmallWindow", isSmallWindow)
            .with("callback", callback)
            .navigation() as Fragment
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_layout, fragment)
        fragmentTransaction.commitAllowingStateLoss()
        mIsLiveConnect = true
    }

    private fun showFloatRoom() {
        // Room info comes from the activity-scoped RoomBusinessViewModel. If it has not loaded,
        // the picture and alias are null, but ruid and rid are still passed.
        val room = ViewModelProvider(this)[RoomBusinessViewModel::class.java].wrapRoomInfo.value?.roominfo
        FloatRoomViewManager.getInstance().showFloatView(ruid, rid, room?.uoption?.picuser, room?.alias, false)
    }

    /**
     * Skipping super also leaves view and fragment manager state out of the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // State is deliberately not saved
    }

    override fun onBackPressed() {
        // A back press inside the FastDoubleClickUtil window is ignored.
        if (FastDoubleClickUtil.isFastDoubleClick()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The queue is cleared before the dismiss, so when the dismiss listener calls
        // showNextNotice it finds nothing left to show.
        noticeQueue.clear()
        currentDialog?.dismiss()
        super.onDestroy()
        // These steps run after super.onDestroy and reset the current room type, uid and ids to
        // empty values.
        HFBus.getInstance().postEvent(LeaveRoomEvent())
        AppConstants.mCurrentRoomType = "0"
        AppConstants.mCurrentRoomUid = ""
        AppConstants.setCurrentRoomId("", "", "")
    }

    /**
     * While connected, a back key up is consumed and forwarded as a MainKeyCodeEvent; other keys
     * fall through to super. While not connected, any key up finishes the activity, and super is
     * still called.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (mIsLiveConnect) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                HFBus.getInstance().postEvent(MainKeyCodeEvent(InLiveRoomClickEvent.FromType.DEFAL_TYPE))
                return true
            }
        } else {
            finish()
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A taken photo counts only on RESULT_OK. The event is posted 100 ms later inside
        // lifecycleScope, so it is dropped if the activity is destroyed first.
        if (requestCode == PHOTO_REQUEST_TAKEPHOTO && resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                delay(100)
                HFBus.getInstance().postEvent(SelectPhotoEventSuccessEvent(SelectPhotoEvent.TYPE_TAKE_PHOTO))
            }
        } else if (requestCode == PHOTO_REQUEST_GALLERY && data != null) {
            val mSelected = Matisse.obtainResult(data)
            var uri: Uri? = null
            if (null != mSelected) {
                uri = mSelected[0]
            }
            HFBus.getInstance().postEvent(SelectPhotoEventSuccessEvent(SelectPhotoEvent.TYPE_GALLERY, uri))
        } else if (requestCode == 69 && data != null) {
            val resultWidth = data.getIntExtra("com.yalantis.ucrop.ImageWidth", 0)
            val resultHeight = data.getIntExtra("com.yalantis.ucrop.ImageHeight", 0)
            val resultOffsetX = data.getIntExtra("com.yalantis.ucrop.OffsetX", 0)
            val resultOffsetY = data.getIntExtra("com.yalantis.ucrop.OffsetY", 0)
            val output = UCrop.getOutput(data)
            HFBus.getInstance().postEvent(CropResultEvent(output, resultWidth, resultHeight, resultOffsetX, resultOffsetY))
        }
    }
}
