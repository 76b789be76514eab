/*
 * Base class for room fragments that tracks whether the fragment is the one in use, keeps
 * listeners for chat socket messages and watches connectivity changes. initData marks the fragment
 * visible and registers the network receiver. Resume and pause toggle that flag, and onDestroyView
 * clears it and unregisters the receiver. The receiver reads the flag together with the global
 * AppConstants flags to choose which network toast to show. sendGift sends a gift command over the
 * TCP pipe.
 */
package com.fv.live.room.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.fv.live.gift.fragment.GiftBoxDialogFragment
import com.fv.live.giftanim.event.ShowGiftGroup
import com.fv.live.room.R
import com.fv.live.room.listener.OnChatMsgSocketCallBack
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.GiftContent
import com.hf.baselib.bean.SendGiftBean
import com.hf.baselib.bean.SendGiftConverter
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.event.AdsConfigEvent
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 房间页面fragment基类
 *
 * 当前页面状态管理，聊天消息监听管理
 */
abstract class RoomBaseFragment<VB : ViewBinding, VM : ViewModel> : BaseVBVMFragment<VB, VM>() {

    /**
     * The getter is exposed to Java as isFragmentVisibleValue.
     */
    @get:JvmName("isFragmentVisibleValue")
    protected var isFragmentVisible = false //是否是当前操作的Fragment
    /**
     * Non-null only between registerNetReceiver and unregisterNetReceiver.
     */
    private var netReceiver: NetWorkReceiver? = null //网络变化监听
    override fun initData() {
        // The flag is set here as well, so the receiver is active from the first data load onward.
        isFragmentVisible = true
        registerNetReceiver()
    }

    open fun closeDrawerLayout() { //关闭展示的抽屉

    }

    open fun onChangeRoom() { //切换房间

    }

    open fun onBackPressed(): Boolean {
        // The default false leaves back handling to the caller; subclasses return true when they
        // consume the press.
        return false
    }

    open fun onActivityFinish() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posts AdsConfigEvent(true) on HFBus each time a room fragment is created.
        HFBus.getInstance().postEvent(AdsConfigEvent(true))
    }

    override fun onFragmentResume(
        dataLoadFinish: Boolean
    ) {
        super.onFragmentResume(dataLoadFinish)
        isFragmentVisible = true
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        isFragmentVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag before unregistering turns any broadcast that arrives late into a
        // no-op.
        isFragmentVisible = false
        unregisterNetReceiver()
    }

    /**
     * Copy-on-write list, so listeners can be added or removed while another thread iterates over
     * a snapshot; null entries are allowed.
     */
    val mOnChatMsgSocketCallBacks =
        CopyOnWriteArrayList<OnChatMsgSocketCallBack?>() //聊天消息回调集合

    fun addChatMsgSocketListener(
        listener: OnChatMsgSocketCallBack?
    ) {
        // Skips duplicates, so adding the same listener twice still leaves one entry.
        if (!mOnChatMsgSocketCallBacks.contains(listener)) {
            mOnChatMsgSocketCallBacks.add(listener)
        }
    }

    fun removeChatMsgSocketListener(
        listener: OnChatMsgSocketCallBack?
    ) {
        mOnChatMsgSocketCallBacks.remove(listener)
    }

    open fun scaleAnimate(view: View) {
        // Shrinks the view to 80% over 100 ms, then restores full size over another 100 ms; the
        // inner end action does nothing.
        val animation = view.animate()
        animation.scaleX(0.8f).scaleY(0.8f).setDuration(100).withEndAction {
            animation.scaleX(1f).scaleY(1f).setDuration(100).withEndAction {

            }.start()
        }.start()
    }

    /**
     * The returned value is not kept because bindLifecycle disposes the subscription with the
     * lifecycle.
     */
    @SuppressLint("CheckResult")
    open fun sendGift(
        tuid: Long,
        gid: String,
        number: String
    ) {
        // gid and number are parsed with toLong and toInt, so non-numeric text throws before
        // anything is sent.
        TcpPipeBus.getInstance().sendTcpCmd(
            SendGiftConverter(
                false,
                bean = SendGiftBean(
                    tid = tuid,
                    content = GiftContent(
                        item = gid.toLong(),
                        num = number.toInt()
                    )
                )
            )
        )
            .doOnDispose { HFLog.d(GiftBoxDialogFragment.TAG, "doOnDispose ---sendGift") }
            .to(bindLifecycle())
            .subscribe(ResponseLogConsumer, { HFLog.d(GiftBoxDialogFragment.TAG, "sendGift error: $it") })

        // Posted right after the send is started, without waiting for the response.
        HFBus.getInstance().postEvent(ShowGiftGroup(true))
    }

    fun registerNetReceiver() { //无网络监听用于Wifi切换流量提示
        netReceiver = NetWorkReceiver()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Only broadcasters holding the given permission are delivered; with a null handler
        // onReceive runs on the main thread.
        activity?.registerReceiver(
            netReceiver,
            filter,
            "com.android.permission.fvlive",
            null
        )
    }

    fun unregisterNetReceiver() { //取消网络状态监听

        // The null check makes a second call harmless, since unregistering a receiver that is not
        // registered throws.
        if (netReceiver != null) {
            activity?.unregisterReceiver(netReceiver)
            netReceiver = null;
        }
    }

    inner class NetWorkReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            HFLog.dToFile("NetTracker", "------onReceive-----")
            // Ignored while the fragment is not the one in use or its activity is destroyed.
            if (isFragmentVisible && !isActivityDestroy()) {
                val manager =
                    activity?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                var wifiConnected = false
                var mobileConnected = false
                val activeNetwork = manager.activeNetworkInfo

                // With no connected network the no-network toast is shown and both flags stay
                // false, which leads to the else branch below and sets networkRoomChange again.
                if (activeNetwork != null && activeNetwork.isConnected) {
                    wifiConnected =
                        activeNetwork.type == ConnectivityManager.TYPE_WIFI

                    mobileConnected =
                        activeNetwork.type == ConnectivityManager.TYPE_MOBILE
                } else {
                    Toaster.showShort(getString(R.string.app_room_net_warn))
                }

                HFLog.dToFile(
                    "NetTracker", "------onReceive-----wifiConnected:${wifiConnected}----mobileConnected:${mobileConnected}"
                )
                // Mobile only. For example, a wifi or no-network event sets networkRoomChange to
                // true; a later mobile event shows the toast and clears it; a further mobile event
                // shows the toast only if networkRoomHint is still false, then sets
                // networkRoomHint.
                if (!wifiConnected && mobileConnected) { //之前流量用户切切换房间，只提示一次。 第一次切换房间提示
                    if (AppConstants.networkRoomChange) {
                        Toaster.showShort(getString(R.string.app_room_net_toast_warn))
                        AppConstants.networkRoomChange = false
                    } else {
                        if (!AppConstants.networkRoomHint) {
                            Toaster.showShort(getString(R.string.app_room_net_toast_warn))
                            AppConstants.networkRoomHint = true
                        }
                    }
                } else {
                    AppConstants.networkRoomChange = true
                }
            }

        }
    }
}
