/*
 * Shows one video seat of a multi-user connect layout: it sizes and places itself from the seat
 * layout values, then decides from each user-info update whether to publish local video, play a
 * remote user's video or stay idle. The previous seat state lives in the view tag. Each update
 * compares the new user info with that tag, releases the old stream and callbacks, starts the new
 * ones, and then writes the new state back to the tag. Callbacks registered with the room handle
 * log the first frame and send throttled sound-level reports over TCP. onDestory unregisters those
 * callbacks and removes the child views.
 */
package com.fv.live.connectseat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.connectseat.bean.ConnectSeatCellState
import com.fv.live.connectseat.bean.SiteUserInfoParams
import com.fv.live.connectseat.bean.ViewLayoutParams
import com.fv.live.connectseat.callback.MVideoCallBack
import com.fv.live.connectseat.callback.MVideoSoundLevelCallBack
import com.fv.live.connectseat.convert.VoiceVolumeConverter
import com.fv.live.connectseat.handle.RoomConnectSeatHandle
import com.fv.live.connectseat.viewmodel.ConnectSeatViewModel
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.v6.core.sdk.V6ManyVideoManager
import io.reactivex.rxjava3.functions.Consumer
import java.util.UUID

@SuppressLint("ViewConstructor")
class SingleSeatFrameLayout(
    val mContext: Context,
    val viewModelStoreOwner: ViewModelStoreOwner?,
    val lifecycleOwner: LifecycleOwner,
    callHandler: RoomConnectSeatHandle?,
    private val viewLayoutParams: ViewLayoutParams,
    topPadding: Int
) : FrameLayout(mContext) {

    private val roomHandle: RoomConnectSeatHandle? = callHandler
    private val logTag = "ConnectSeatFrameLayout"
    /**
     * Null when no ViewModelStoreOwner was given; isTopZOrder then compares against 0, so no seat
     * counts as top.
     */
    private val viewModel by lazy { viewModelStoreOwner?.let { ViewModelProvider(it, ViewModelProvider.NewInstanceFactory())[ConnectSeatViewModel::class.java] } }
    private var lastSoundReportTime = 0L
    private var sessionId = UUID.randomUUID().toString()

    private var videoCallBack: MVideoCallBack? = object : MVideoCallBack {
        override fun onReceiveFirstVideo(targetUid: String?) {
            RxSchedulersUtil.doOnUiThreadBySubscriber {
                // Logs only while this seat's stored state is PLAY and the frame belongs to the
                // uid it is playing; frames for other uids are ignored.
                if (!targetUid.isNullOrEmpty() && cellStateOf(this@SingleSeatFrameLayout)?.let { it.cellState == ConnectSeatCellState.CellState.PLAY && targetUid == it.uid } == true) {
                    HFLog.e(logTag, "firstFrameCallBack -> uid = $targetUid")
                }
            }
        }
    }

    private var soundLevelCallBack: MVideoSoundLevelCallBack? = object : MVideoSoundLevelCallBack {
        override fun onReceiveSoundLevel(uid: String?, level: Float) {
            // Only the logged-in user's own non-zero levels are reported.
            if (UserInfoUtils.getLoginUid() == uid && level > 0f) {
                // Sends at most one report every 3000 ms. lastSoundReportTime starts at 0, so the
                // first report goes out at once; after a report at t=10000, a level at t=12999 is
                // dropped and one at t=13000 is sent.
                if (System.currentTimeMillis() - lastSoundReportTime >= 3000) {
                    lastSoundReportTime = System.currentTimeMillis()
                    // The TCP subscription is bound to lifecycleOwner, so it ends with that
                    // lifecycle.
                    TcpPipeBus.instance.sendTcpCmd(VoiceVolumeConverter(level.toString())).to(bindLifecycle(lifecycleOwner)).subscribe(Consumer { logResponse(it) })
                }
            }
        }

        private fun logResponse(response: TcpResponse) {
            HFLog.d(logTag, "response$response")
        }
    }

    init {
        HFLog.e(logTag, "${viewLayoutParams.siteLayout}")
        setBackgroundColor(Color.BLACK)

        // Seat geometry is truncated to Int. For example, y=120.7 with topPadding=50 gives
        // topMargin 170.
        this.layoutParams = FrameLayout.LayoutParams(
            viewLayoutParams.siteLayout.width.toInt(),
            viewLayoutParams.siteLayout.height.toInt()
        ).apply {
            leftMargin = viewLayoutParams.siteLayout.x.toInt()
            topMargin = topPadding + viewLayoutParams.siteLayout.y.toInt()
        }

        // The tag is still null here, so the old state reads as EMPTY and the initial user's
        // stream starts right away.
        updateConnectCellState(viewLayoutParams.userInfoParams)
    }

    // region View动作获取
    private fun resolveCellState(uid: String?): ConnectSeatCellState.CellState = when {
        // An empty or "0" uid is a free seat, the login uid is the local publisher, and any other
        // uid is a remote user to play.
        uid.isNullOrEmpty() || "0" == uid -> ConnectSeatCellState.CellState.NORMAL
        UserInfoUtils.getLoginUid() == uid -> ConnectSeatCellState.CellState.PUBLISH
        else -> ConnectSeatCellState.CellState.PLAY
    }

    /**
     * Returns null until the first updateConnectCellState has stored a state in the tag.
     */
    private fun cellStateOf(frameLayout: FrameLayout): ConnectSeatCellState? = frameLayout.tag as ConnectSeatCellState?

    // A seat is on top when its z-order is the highest known one
    private fun isTopZOrder(zorder: Int): Boolean {
        // Only the last entry in the view model's zOrders counts as top, and zorder 0 is never
        // top. With zOrders [1, 3], zorder 3 gives true and zorder 1 gives false.
        return zorder != 0 && zorder == (viewModel?.zOrders?.lastOrNull() ?: 0)
    }
    // endregion

    /**
     * 设置视频回调
     */
    private fun setMVideoCallback(mVideoCallback: MVideoCallBack?) {
        roomHandle?.addMVideoCallback(mVideoCallback)
    }

    private fun removeVideoCallback(mVideoCallback: MVideoCallBack?) {
        roomHandle?.removeMVideoCallback(mVideoCallback)
    }

    private fun setSoundLevelCallback(callBack: MVideoSoundLevelCallBack?) {
        HFLog.e(logTag, "setSoundLevelCallback $callBack")
        // A null callback is skipped, so after onDestory has nulled the fields these calls do
        // nothing.
        callBack?.let { roomHandle?.addSoundLevelCallback(callBack) }
    }

    private fun removeSoundLevelCallback(callBack: MVideoSoundLevelCallBack?) {
        HFLog.e(logTag, "removeSoundLevelCallback $callBack")
        callBack?.let { roomHandle?.removeSoundLevelCallback(callBack) }
    }

    private fun updateMixStream(uid: String, siteUserInfoParams: SiteUserInfoParams) {
        // Client-side mixing starts only when the flag is exactly "1"; any other value, null
        // included, destroys the mix stream.
        if (TextUtils.equals(siteUserInfoParams.isSupportClientMix, "1")) {
            roomHandle?.startMixStream(uid, siteUserInfoParams)
        } else {
            roomHandle?.destroyMixStream()
        }
    }

    private fun startPlayRemoteView(frameLayout: FrameLayout, uid: String?, targetUid: String, channel: String, token: String?) {
        val isTopZOrder = isTopZOrder(viewLayoutParams.siteLayout.zorder)
        // Falls back to a plain SurfaceView when the SDK returns no render view.
        val renderView = V6ManyVideoManager.createRenderView(mContext) ?: SurfaceView(mContext).also {
            HFLog.e(logTag, "-------更新布局null，自己创建")
        }

        renderView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Inserting at index 0 pushes the previous render view to index 1, where the next step
        // removes it. Only that one extra child is removed.
        frameLayout.addView(renderView, 0)
        if (frameLayout.childCount > 1) {
            frameLayout.removeViewAt(1)
        }

        if (renderView is SurfaceView) {
            // Only a SurfaceView supports this; the top seat's surface is drawn above the other
            // media surfaces.
            renderView.setZOrderMediaOverlay(isTopZOrder)
        }
        HFLog.d(logTag, "startPlayOfRemoteVideo renderView : $renderView")
        roomHandle?.startPlayRemoteVideo(channel, uid, targetUid, token, renderView)
        HFLog.e(logTag, "RoomSeatFrameLayout::startPlayOfRemoteVideo targetUid : $targetUid channel : $channel")
    }

    private fun startPublishLocalView(frameLayout: FrameLayout, uid: String, channel: String, bitrate: String, token: String) {
        val renderView = SurfaceView(mContext)
        renderView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val isTopZOrder = isTopZOrder(viewLayoutParams.siteLayout.zorder)
        if (isTopZOrder) {
            // Moves the whole seat above its siblings, which is done on the publish path only.
            bringToFront()
        }
        renderView.setZOrderMediaOverlay(isTopZOrder)
        frameLayout.addView(renderView, 0)
        if (frameLayout.childCount > 1) {
            HFLog.e(logTag, "RoomSeatFrameLayout::startPublishByLocal ----清除View")
            frameLayout.removeViewAt(1)
        } else {
            HFLog.e(logTag, "RoomSeatFrameLayout::startPublishByLocal  ---  不需要清除View")
        }
        roomHandle?.startPublishByLocal(renderView, channel, uid, bitrate, token, true)
        HFLog.e(logTag, "RoomSeatFrameLayout::startPublishByLocal uid : $uid channel : $channel")
    }

    private fun stopPlayRemoteView(targetUid: String?) {
        // A null uid skips the stop call, since nothing can be identified to stop.
        if (targetUid != null) {
            roomHandle?.stopPlayRemoteVideo(targetUid)
            HFLog.e(logTag, "SingleSeatFrameLayout::stopPlayOfRemoteVideo targetUid : $targetUid")
        }
    }

    private fun stopPublishLocalView() {
        roomHandle?.stopPublishByLocal()
        HFLog.e(logTag, "RoomSeatFrameLayout::stopPublishByLocal")
    }

    /**
     * Unregisters while the fields still hold the callbacks; nulling them first would leave them
     * registered with the room handle.
     */
    fun onDestory() {
        removeVideoCallback(videoCallBack)
        removeSoundLevelCallback(soundLevelCallBack)
        videoCallBack = null
        soundLevelCallBack = null
        removeAllViews()
    }

    fun updateConnectCellState(userInfoParams: SiteUserInfoParams) {
        val uid = userInfoParams.uid
        val cid = userInfoParams.cid
        // The token object is sent on as JSON, and a null token becomes an empty string.
        val token = if (userInfoParams.token != null) JsonParseUtils.obj2Json(userInfoParams.token) else ""
        val currentCellState = resolveCellState(userInfoParams.uid)
        val seatCellState = cellStateOf(this@SingleSeatFrameLayout)
        // With no tag, the old state is EMPTY and the old uid is empty, so the release step does
        // nothing.
        val oldState = seatCellState?.cellState ?: ConnectSeatCellState.CellState.EMPTY
        val oldUid = seatCellState?.uid ?: ""
        val type = seatCellState?.type
        HFLog.e(logTag, "token信息:$token")
        HFLog.e(
            logTag, "更新视频区域信息 " + " uid : $uid  currentState : $currentCellState   oldState : $oldState" +
                    "  channel : $cid  multiCallBean : $userInfoParams "
        )

        // Microphone state is applied on every update for the local seat, even when the early
        // return below is taken.
        if (currentCellState == ConnectSeatCellState.CellState.PUBLISH) {
            // 如果是连麦，设置麦克风状态
            roomHandle?.enableMicByLocal(userInfoParams.sound == 1)
            // Push and mix parameters are refreshed only for a seat that already had a state. A
            // first-time publish gets them from updateMixStream and startPublishLocalView instead.
            if (oldState != ConnectSeatCellState.CellState.EMPTY) {
                // 如果是连麦，更新推流参数
                roomHandle?.updatePushParams(userInfoParams.bitrate)
                roomHandle?.updateMixStreamParams(uid, userInfoParams)
            }
        }

        // Same uid and same state means the streams stay as they are; the parameter changes above
        // have already been applied.
        if (uid == oldUid && currentCellState == oldState) {

            HFLog.e(logTag, "更新视频区域信息 updateMultiCallState --- 当前位置的视频uid、播放状态 无更改")
            return
        }

        // 释放旧的视频资源
        when (oldState) {
            ConnectSeatCellState.CellState.PUBLISH -> {
                HFLog.e(logTag, "updateMultiCallState --- stopPublishByLocal() uid : $uid  channel : $cid")
                removeSoundLevelCallback(soundLevelCallBack)
                stopPublishLocalView()
            }

            ConnectSeatCellState.CellState.PLAY -> {
                if (seatCellState != null) {
                    HFLog.e(logTag, "updateMultiCallState() --- stopPlayOfRemoteVideo() uid : ${seatCellState.uid}  channel : $cid")
                    removeVideoCallback(videoCallBack)
                    stopPlayRemoteView(seatCellState.uid)
                }
            }

            ConnectSeatCellState.CellState.EMPTY -> {

            }

            ConnectSeatCellState.CellState.NORMAL -> {

            }
        }

        // 设置新的视频资源
        when (currentCellState) {
            ConnectSeatCellState.CellState.PUBLISH -> {
                setSoundLevelCallback(soundLevelCallBack)
                updateMixStream(uid, userInfoParams)
                // The numeric bitrate is passed on as a string.
                startPublishLocalView(this@SingleSeatFrameLayout, uid, cid, userInfoParams.bitrate.toString(), token)
            }

            ConnectSeatCellState.CellState.PLAY -> {
                this@SingleSeatFrameLayout.setMVideoCallback(videoCallBack)
                // The login uid goes in as the viewer and the seat's uid as the target to play.
                startPlayRemoteView(this@SingleSeatFrameLayout, UserInfoUtils.getLoginUid(), uid, cid, token)
            }

            ConnectSeatCellState.CellState.EMPTY -> {

            }

            ConnectSeatCellState.CellState.NORMAL -> {

            }
        }
        // Storing the state last lets the next update compare against what this one set up.
        tag = ConnectSeatCellState(currentCellState, uid, ArrayList())
    }
}
