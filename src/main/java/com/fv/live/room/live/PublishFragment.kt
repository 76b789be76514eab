/*
 * Runs the anchor's camera push for a live room: a fragment owns a preview surface, a camera
 * display that encodes and pushes the stream, and a publish state kept in an atomic integer. A
 * call to startPublish first checks the surface and orientation; while they are not ready it
 * re-posts itself every 200 ms through WeakHandler. Once ready, tryStartPublish stops any current
 * push, marks the state as connecting and either starts the stream from cached live parameters or
 * asks the view model to create a live, whose result comes back through an observer in initData.
 * The engine reports success or disconnect through StreamCallback, and registered PublishCallBack
 * listeners are told on the handler's thread.
 */
package com.fv.live.room.live

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fv.live.connectseat.callback.IPublish
import com.fv.live.connectseat.callback.OnRoomTypeChangeListener
import com.fv.live.connectseat.callback.PublishCallBack
import com.fv.live.connectseat.viewmodel.RoomLiveControlViewModel
import com.fv.live.room.R
import com.fv.live.room.bean.CreateLiveResultBean
import com.fv.live.room.databinding.FragmentPublishBinding
import com.fv.live.room.event.HasHisLiveEvent
import com.fv.live.room.util.RoomTypeConstants
import com.fv.live.room.viewmodel.PublishViewModel
import com.fv.live.stream.StickyLeaveEvent
import com.fv.live.stream.display.PublishCameraDisplayV2
import com.fv.live.stream.listener.OnCameraListener
import com.fv.live.stream.v6streamer.live.StreamCallback
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.utils.DisPlayUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import com.v6.core.sdk.bean.V6LiveParam
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import com.fv.live.room.viewmodel.SharedLiveParamsViewModel

class PublishFragment : BaseVBVMFragment<FragmentPublishBinding, PublishViewModel>(), IPublish, OnRoomTypeChangeListener {
    /**
     * Passed to the off-live request in sendOffLive; set from outside through setTransfer.
     */
    private var transfer = false
    /**
     * Gates the onConnecting broadcast in notifyConnecting, which sets it back to true after every
     * call.
     */
    private var connectingNotified = true
    private var stopping = false
    /**
     * Shared by the lifecycle pair (onStop/onResume) and the engine pair
     * (pasuePublish/resumePublish), so a pause from one pair is undone by a resume from either.
     */
    private var paused = false
    private var cameraDisplay: PublishCameraDisplayV2? = null
    private var roomType = 0
    private var liveParams: CreateLiveResultBean? = null
    private val tag = "PublishFragment"
    /**
     * Starts true so that no push begins before surfaceCreated has run; shouldWaitForSurface reads
     * it.
     */
    private var surfaceDestroyed = true
    /**
     * Title kept for retries: the delayed PUBLISH_MSG, onChangeToAVC and onRoomTypeChange all
     * restart with it.
     */
    var pendingTitle: String = ""
    /**
     * Set to null in onDestroy, which silences every later post; startPublish builds a new one if
     * it finds null.
     */
    private var handler: WeakHandler? = WeakHandler(this)
    /**
     * Lazy so requireActivity is only reached on first use, after the fragment is attached.
     */
    private val sharedParamsLazy = lazy { createSharedViewModel() }
    /**
     * Guarded by synchronizing on the list itself; addPublishCallBack keeps it free of duplicates.
     */
    private val callBacks: ArrayList<PublishCallBack> = ArrayList()
    /**
     * Moves INIT → CONNECTTING in tryStartPublish, → PUBLISHING in onConnectSuccess, and back to
     * INIT in stopLive or performDisconnect.
     */
    private val publishState: AtomicInteger = AtomicInteger(PUBLISH_STATE_INIT)
    /**
     * Starts true and is only ever switched off, by onChangeToAVC; it picks "h265" or "h264" in
     * startStreamWithParams and is sent with createLive.
     */
    private var useH265 = true
    /**
     * Set only by updateLiveUploadip; it forms the push address and is sent with createLive.
     */
    private var uploadIp = ""

    private fun stopCameraPublish() {
        cameraDisplay?.apply {
            stopPublish()
        }
    }

    private fun onConnectSuccess(v6LiveParam: V6LiveParam?) {
        // Only the first success after a non-publishing state notifies listeners; repeated success
        // reports while already publishing are dropped, and after onDestroy the null handler drops
        // them too.
        if (handler != null && publishState.get() != PUBLISH_STATE_PUBLISHING) {
            publishState.set(PUBLISH_STATE_PUBLISHING)
            handler?.post { //发送成功消息
                synchronized(callBacks) {
                    if (callBacks.isNotEmpty()) {
                        callBacks.forEach {
                            it.onConnectSuccess(v6LiveParam)
                        }
                    }
                }
            }
        }
    }

    override fun addPublishCallBack(mCallBackPublish: PublishCallBack?) {
        mCallBackPublish?.let {
            synchronized(callBacks) {
                if (!callBacks.contains(it)) {
                    callBacks.add(it)
                }
            }
        }
    }

    override fun changeCamera() {
        cameraDisplay?.apply {
            changeCamera()
        }
    }

    override fun getTAG(): String {
        return tag
    }

    override fun initData() {
        // Ending a live from the room control model opens the end page with the anchor's rid,
        // while this fragment's own off-live result opens it without one; both then close the
        // activity.
        ViewModelProvider(requireActivity())[RoomLiveControlViewModel::class.java]
            .offLiveResult
            .observe(viewLifecycleOwner) {
                IntentUtils.startFullScreenH5Activity(UrlStrs.H5URL_LIVE_END + "?rid=" + UserInfoUtils.loginRid)
                activity?.finish()
            }

        viewModel.getOffLiveResult().observe(viewLifecycleOwner) {
            IntentUtils.startFullScreenH5Activity(UrlStrs.H5URL_LIVE_END)
            activity?.finish()
        }

        viewModel.getCheckLiveErrorResult().observe(viewLifecycleOwner) {
        }

        // The created parameters are shared through SharedLiveParamsViewModel but not stored in
        // liveParams, which only updateLiveParams sets, so tryStartPublish can still take the
        // createLive path later.
        viewModel.getCreateLiveResult().observe(viewLifecycleOwner) {
            sharedParamsLazy.value.liveParams.postValue(it)
            startStreamWithParams(it)
        }

        viewModel.getCreateLiveError().observe(viewLifecycleOwner){

            when (it) {

                else -> {
                    Toaster.showShort("创建直播失败")
                }
            }
        }
        // The check error still yields a live request, using the title and video type it carries
        // with the current codec choice.
        viewModel.getCheckBeforePublishError().observe(viewLifecycleOwner) {
            requestCreateLive(
                it!!.title,
                it.videoType!!,
                useH265
            )
        }
        // A live that already exists is resumed the same way as a freshly created one: stream
        // started and parameters shared.
        HFBus.getInstance().register(
            tag,
            HasHisLiveEvent::class.java, this
        ) {
            startStreamWithParams(it.liveBean)
            sharedParamsLazy.value.liveParams.postValue(it.liveBean)
        }
        // Delivered on the main thread and tied to the fragment's lifecycle, because
        // showLeaveBitmap touches views.
        HFBus.getInstance().register(tag, StickyLeaveEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : Consumer<StickyLeaveEvent?> {
                override fun accept(event: StickyLeaveEvent?) {
                    showLeaveBitmap(event)
                }
            })
    }

    override fun initView() {

        binding.glsurfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                HFLog.dToFile(
                    getTAG(),
                    "------surfaceCreated--"
                )
                surfaceDestroyed = false
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int,
            ) {
                HFLog.dToFile(
                    getTAG(),
                    "------surfaceChanged--"
                )
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                HFLog.dToFile(
                    getTAG(),
                    "------surfaceDestroyed--"
                )
                surfaceDestroyed = true
            }
        })
        cameraDisplay = PublishCameraDisplayV2(activity, binding.glsurfaceView, object

            : StreamCallback {
            override fun changeUploadip(uploadIp: String) {
                // Listeners are told of a new upload address on the UI thread, with "0" as the
                // second argument.
                RxSchedulersUtil.doOnUiThreadBySubscriber {
                    callBacks.forEach {
                        it.onCallChangeIp(uploadIp, "0")
                    }
                }
            }

            override fun onCameraError() {
                postToastRes(R.string.live_camera_no_support)
            }

            fun onCameraReady(previewWidth: Int, previewHeight: Int) {

            }

            override fun onChangeToAVC() {
                // Switching to AVC restarts as a reconnect, so tryStartPublish skips the
                // onConnecting broadcast, and startStreamWithParams then picks "h264".
                this@PublishFragment.useH265 = false
                postTryStartPublish(true, pendingTitle)
            }

            override fun onEffectError() {
                postToastRes(R.string.failed_to_load_effect_plugin)
            }

            override fun onError(id: Int, coredata: String?) {

            }

            override fun onErrorCallback(code: Int) {
                // Only code -107 is handled: it shows the memory error text and closes the
                // activity unless it is already finishing.
                if (code == -107) {
                    Toaster.showShort(resources.getString(R.string.video_memory_error_msg))
                    if ((activity != null) && (activity?.isFinishing == false)) {
                        //finish
                        activity?.finish()
                    }
                }
            }

            override fun onStartVideoError(code: Int) {
                Toaster.showShort("开启直播失败" + code)
                if ((activity != null) && (activity?.isFinishing == false)) {
                    //finish
                    activity?.finish()
                }

            }

            override fun onStreamPublishedCallback(rtmpAddr: String?, encodeType: String) {

            }

            override fun performConnectSuccess(v6LiveParam: V6LiveParam) {
                onConnectSuccess(v6LiveParam)
            }

            // The push has given up (the engine disconnected): the room goes back to its pre-live state.
            override fun performDisconnect() {
                publishState.set(PUBLISH_STATE_INIT)
                handler?.post { synchronized(callBacks) { callBacks.forEach { it.onConnectError(true) } } }
            }

        })
    }

    /**
     * A non-null leave bitmap is shown over the preview, and a null one hides the view; a null
     * event changes nothing.
     */
    fun showLeaveBitmap(stickyEvent: StickyLeaveEvent?) {
        if (stickyEvent == null) return
        var bitmap = stickyEvent.leaveBitmap
        if (bitmap != null) {
            binding.ivAnchorLeave.visibility = View.VISIBLE
            binding.ivAnchorLeave.setImageBitmap(bitmap)
        } else {
            binding.ivAnchorLeave.visibility = View.GONE
        }
    }

    override fun isFrontCamera(): Boolean {
        return cameraDisplay?.isFrontCamera ?: false
    }

    override fun isPublish(): Boolean {
        return publishState.get() == PUBLISH_STATE_PUBLISHING
    }

    fun requestCreateLive(title: String, videoType: String, haveH265Emable: Boolean) {
        viewModel.createLive(title, haveH265Emable, videoType, uploadIp)
    }

    /**
     * The title prefers a non-empty xflvtitle: flvtitle "a" with xflvtitle "b" gives "b", and with
     * xflvtitle "" gives "a". A null flvtitle becomes the text "null" through toString.
     */
    fun startStreamWithParams(liveParams: CreateLiveResultBean?) {
        HFLog.d(
            getTAG(),
            "正式开始推流" + liveParams?.flvtitle
        )
        liveParams?.let {
            var title = it.flvtitle.toString()
            val xflvtitle = it.xflvtitle
            if (xflvtitle != null && !TextUtils.isEmpty(xflvtitle)) {
                title = xflvtitle
            }
            // The push address is the upload address with port 1935 appended.
            var rtmpAddr = uploadIp + ":1935"
            if (useH265) {
                startPublishStream(
                    rtmpAddr,
                    title,
                    "h265"
                )
            } else {
                startPublishStream(
                    rtmpAddr,
                    title,
                    "h264"
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraDisplay?.destroy()
        callBacks.clear()
        // Clears any pending PUBLISH_MSG retry and queued posts before the handler is dropped.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            cameraDisplay?.onResume()
            paused = false
        }
    }

    override fun onRoomTypeChange(mRoomType: Int) {
        roomType = mRoomType
        HFLog.d(tag, "房间类型改变" + roomType)

        // A live push is restarted so it matches the new room type; stopLive(false) skips the
        // off-live request and resets the state to INIT, which lets startPublish proceed or wait
        // for the surface.
        if(cameraDisplay != null){
            if (publishState.get() == PUBLISH_STATE_PUBLISHING) {
                //判断当前是否在推流，如果在推流，停止当前的推流，重新去开启一次推流！
                stopLive(false)
                startPublish(pendingTitle)
            }
        }

        // The mask view is only touched while attached, so that binding is valid.
        if (isAdded) {
            if (mRoomType == RoomTypeConstants.ROOM_TYPE_MOBILE_PORTRAIT) {
                binding.flMask.visibility = View.VISIBLE
            } else {
                binding.flMask.visibility = View.GONE
            }
        }
    }


    override fun onStop() {
        super.onStop()
        if (!paused) {
            paused = true
            cameraDisplay?.onPause()
        }
    }

    /**
     * Pauses the engine directly, not the whole display as onStop does.
     */
    override fun pasuePublish() {
        if (!paused) {
            paused = true
            cameraDisplay?.v6Engine?.onPause()
        }
    }

    override fun resumePublish() {
        if (paused) {
            paused = false
            cameraDisplay?.v6Engine?.onResume()
        }
    }

    fun setTransfer(transfer: Boolean) {
        this.transfer = transfer
    }

    override fun setMirror(isFrontCamera: Boolean, isMorror: Boolean) {
        cameraDisplay?.setMirror(isFrontCamera,isMorror)
    }

    override fun setMute(mute: Boolean) {
        cameraDisplay?.setMute(mute)
    }

    override fun setOnOnCameraCallBack(cameraListener: OnCameraListener?) {
    }

    /**
     * Synchronized because it is called both by callers and by WeakHandler's delayed retry.
     */
    @Synchronized
    override fun startPublish(title: String?) {
        liveParams = liveParams
        val shouldDelay = shouldWaitForSurface()
        pendingTitle = if (title.isNullOrEmpty()) "" else title
        if (handler == null) {
            handler = WeakHandler(this)
        }
        // While waiting, a retry is queued only from INIT; in any other state the call just
        // returns and no retry is scheduled.
        if (shouldDelay) {
            if (publishState.get() == PUBLISH_STATE_INIT) {
                handler?.sendEmptyMessageDelayed(PUBLISH_MSG, 200)
            }
            return
        }

        // From INIT the start is posted and any queued retry removed; while connecting or stopping
        // only a toast is shown.
        if (publishState.get() == PUBLISH_STATE_INIT) {
            stopping = false
            postTryStartPublish(false, pendingTitle)
            handler?.removeMessages(PUBLISH_MSG)
        } else if (publishState.get() == PUBLISH_STATE_CONNECTTING) {
            Toaster.showShort("正在连接中")
        } else if (publishState.get() == PUBLISH_STATE_STOPING) {
            Toaster.showShort("正在关闭直播中")
        }
    }

    override fun stopPublish() {
        stopLive(true)
    }

    override fun stopPublishByServer() {
        stopLive(false)
    }

    fun updateLiveParams(params: CreateLiveResultBean){
        this.liveParams = params
    }

    fun updateLiveUploadip(uploadip:String){
        uploadIp =  uploadip
    }

    /**
     * Stops the push and returns to INIT; the off-live request goes out only for a logged-in user
     * and when asked for, which stopPublishByServer does not do.
     */
    fun stopLive(isSendHttp: Boolean) {
        stopping = true
        stopCameraPublish()
        if (UserInfoUtils.isLogin() && isSendHttp) {
            sendOffLive()
        }
        publishState.set(PUBLISH_STATE_INIT)
    }

    /**
     * Example: a landscape room on a portrait screen gives landscape false and orientationFits
     * false, so this returns true and startPublish keeps waiting.
     */
    fun shouldWaitForSurface(): Boolean {
        // Wait while the surface is destroyed or the orientation does not fit the room type
        val landscape = DisPlayUtil.isLandscape()
        val orientationFits = if (roomType == RoomTypeConstants.ROOM_TYPE_MOBILE_LANDSCAPE) landscape else !landscape
        return !orientationFits || surfaceDestroyed
    }

    fun sendOffLive() {
        viewModel.offLive(UserInfoUtils.getLoginUid(), transfer)
    }

    fun postTryStartPublish(reconnect: Boolean, title: String) {
        handler?.post {
            tryStartPublish(this, reconnect, title)
        }
    }

    fun postToastRes(res: Int) {
        handler?.post { showResourceToast(this, res) }
    }

    /**
     * Called from tryStartPublish only on a first attempt, not on a reconnect.
     */
    fun notifyConnecting() {
        if (connectingNotified) {
            synchronized(callBacks) {
                HFLog.dToFile(
                    getTAG(),
                    "----onLiveConnecting---"
                )
                if (callBacks.isNotEmpty()) {
                    callBacks.forEach {
                        it.onConnecting()
                    }
                }
            }
        }
        connectingNotified = true
    }

    /**
     * A null or empty address skips the call; the address built in startStreamWithParams always
     * contains ":1935", so it is never empty there.
     */
    fun startPublishStream(rtmpAddr: String?, title: String?, encoderType: String) {
        if (rtmpAddr != null && rtmpAddr.isNotEmpty()){
            cameraDisplay?.startPublish(rtmpAddr, title, encoderType)
        }
    }

    companion object {
        const val PUBLISH_MSG = 1

        private const val PUBLISH_STATE_INIT = 1
        private const val PUBLISH_STATE_CONNECTTING = 2
        private const val PUBLISH_STATE_PUBLISHING = 3
        private const val PUBLISH_STATE_STOPING = 4

        /**
         * Skipped once the fragment is detached, since the resources come from its activity.
         */
        private fun showResourceToast(it: PublishFragment, res: Int) {
            if (it.activity != null && it.isAdded) {
                Toaster.showShort(it.activity?.resources?.getString(res))
            }
        }

        /**
         * Handler() binds to the looper of the thread that builds it. The weak reference keeps a
         * queued retry from holding the fragment alive; if it has been collected, the message is
         * ignored.
         */
        class WeakHandler(publishFragment: PublishFragment) : Handler() {
            private val fragmentRef: WeakReference<PublishFragment> = WeakReference(publishFragment)


            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                var fragment = fragmentRef.get()
                if (msg.what == PUBLISH_MSG && fragment != null) {
                    fragment.startPublish(fragment.pendingTitle)
                }
            }
        }

        /**
         * Runs through the handler after startPublish or onChangeToAVC; a detached fragment does
         * nothing. The current push is stopped first, so a retry never stacks a second stream.
         */
        private fun tryStartPublish(
            it: PublishFragment,
            reconnect: Boolean,
            title: String
        ) {
            if (it.isAdded) {
                it.stopCameraPublish()
                if (!reconnect) {
                    it.notifyConnecting()
                }
                it.publishState.apply{
                    set(PUBLISH_STATE_CONNECTTING)
                }

                // A user who is not logged in cannot push, so the activity is closed; with no
                // cached parameters the live is created with video type 5, and its result
                // continues the start in initData.
                if (UserInfoUtils.isLogin()) {
                    val liveParams = it.liveParams
                    if (liveParams != null) {
                        it.startStreamWithParams(liveParams)
                    } else {
                        //必须从头创建！
                        it.viewModel.createLive(title, it.useH265, 5.toString(), it.uploadIp)
                    }
                } else {
                    it.activity?.finish()
                }
            }

        }

        /**
         * Scoped to the activity, so other fragments of the same room read the same live
         * parameters.
         */
        private fun PublishFragment.createSharedViewModel(): SharedLiveParamsViewModel {
            return ViewModelProvider(this.requireActivity())[SharedLiveParamsViewModel::class.java]
        }

    }
}
