/*
 * Hosts the connect-seat video area inside a room activity and acts as its publisher through
 * IPublish and the camera listener. In onActivityCreated it picks the RTC provider from the view
 * model and creates a RoomConnectSeatHandle. It then starts the video SDK, and only if that
 * succeeds does it build the layout and register for the exit event. Camera, mirror and mic calls
 * are passed on to the seat handle. Stopping publish sends a connect_close TCP command, stops the
 * seat layout's streams and marks the user as off live. onDestroy tears down the dialog, layout,
 * handle and SDK, and resets the view-model flags.
 */
package com.fv.live.connectseat.fragment

import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fv.live.connectseat.R
import com.fv.live.connectseat.callback.IPublish
import com.fv.live.connectseat.callback.OnRoomTypeChangeListener
import com.fv.live.connectseat.callback.PublishCallBack
import com.fv.live.connectseat.convert.ConnectSeatOperaConverter
import com.fv.live.connectseat.databinding.FragmentConnectSeatBinding
import com.fv.live.connectseat.event.ExitRoomConnectCloseEvent
import com.fv.live.connectseat.handle.RoomConnectSeatHandle
import com.fv.live.connectseat.viewmodel.ConnectSeatViewModel
import com.fv.live.connectseat.viewmodel.RoomLiveControlViewModel
import com.fv.live.connectseat.widget.RoomSeatFrameLayout
import com.fv.live.stream.listener.OnCameraListener
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.event.ExitRoomEvent
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import com.v6.core.sdk.V6ManyVideoManager
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class ConnectSeatFragment : BaseVBVMFragment<FragmentConnectSeatBinding, ConnectSeatViewModel>(), IPublish,
    OnCameraListener, OnRoomTypeChangeListener {
    private val tag: String = "ConnectSeatFragment"

    companion object {
        /**
         * The topPadding value is kept in the arguments under the same key that setupConnectView
         * reads back.
         */
        fun newInstance(topPadding: Int): ConnectSeatFragment {
            val fragment = ConnectSeatFragment()
            val bundle = Bundle()
            bundle.putInt("topPadding", topPadding)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Captured in onActivityCreated, so it is null before then.
     */
    private var activity: FragmentActivity? = null
    /**
     * This is read only once, in setupConnectView, so a callback added after that point never
     * receives onConnectSiteSuccess.
     */
    private var publishCallBack: PublishCallBack? = null
    private var seatFrameLayout: RoomSeatFrameLayout? = null
    private var exitDialog: Dialog? = null
    /**
     * Zero means no margin; a nonzero padding also gets the status bar height added to it.
     */
    private var topOffset: Int = 0
    private var cameraListener: OnCameraListener? = null
    /**
     * The handle is null until onActivityCreated runs, which is why every use of it goes through a
     * safe call.
     */
    private var seatHandle: RoomConnectSeatHandle? = null
    private var liveControlViewModel: RoomLiveControlViewModel? = null

    override fun initView() {

    }

    override fun initData() {

    }

    override fun isParentActivity(): Boolean {
        return true
    }

    override fun isPublish(): Boolean {
        return true
    }

    override fun isFrontCamera(): Boolean {
        // Reports false while no handle exists yet.
        return seatHandle?.isFrontCamera() ?: false
    }

    override fun addPublishCallBack(publishCallBack: PublishCallBack?) {
        HFLog.dToFile(tag, "--addPublishCallBack---")
        this.publishCallBack = publishCallBack
    }

    override fun onRestartPreview() {
        HFLog.d(tag, "-----onRestartPreview--")
        cameraListener?.onRestartPreview()
    }

    override fun onCameraError() {
        HFLog.d(tag, "-----onCameraError--")
        Toaster.showShort(R.string.current_camera_no_support_live)
    }

    override fun onCameraSizeChange() {
        HFLog.d(tag, "-----onCameraSizeChange--")
    }

    override fun setOnOnCameraCallBack(cameraListener: OnCameraListener?) {
        this.cameraListener = cameraListener
    }

    override fun startPublish(title: String?) {
        HFLog.dToFile(tag, "--startPublish---${title}")
    }

    override fun stopPublish() {
        HFLog.dToFile(tag, "--stopPublish---")
        // The handle exists only after onActivityCreated. The steps run in order: send the close
        // command, stop the local streams, then report off live for the logged-in user.
        if (seatHandle != null) {
            sendConnectCloseCmd()
            stopPublishByServer()
            liveControlViewModel?.offLive(UserInfoUtils.getLoginUid(), false)
        }
    }

    override fun stopPublishByServer() {
        HFLog.d(tag, "-----stopPublishByServer--")
        seatFrameLayout?.stopPublishAndPlay()
    }

    override fun resumePublish() {
        HFLog.d(tag, "-----resumePublish--")
    }

    override fun pasuePublish() {
        HFLog.d(tag, "-----pasuePublish--")
    }

    override fun setMirror(isFrontCamera: Boolean, isMorror: Boolean) {
        HFLog.d(tag, "-----setMirror--${isFrontCamera}---${isMorror}")
        seatHandle?.setMirror(isFrontCamera, isMorror)
    }

    override fun setMute(mute: Boolean) {
        HFLog.d(tag, "-----setMute--${mute}")
    }

    override fun changeCamera() {
        HFLog.d(tag, "-----changeCamera--")
        seatHandle?.onChangeCamera()
    }

    override fun onRoomTypeChange(mRoomType: Int) {
        HFLog.dToFile(tag, "---onRoomTypeChange---$mRoomType")
    }

    override fun getTAG(): String {
        return tag
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity = getActivity()
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity.
        liveControlViewModel = ViewModelProvider(requireActivity())[RoomLiveControlViewModel::class.java]
        // The provider is set before initSDK so that the SDK starts with the chosen provider.
        V6ManyVideoManager.setRTCProvider(viewModel.rtcProviderType.toInt())
        activity?.let {
            // The handle is created even if SDK initialisation then fails; stopPublish can still
            // send the close command in that case.
            seatHandle = RoomConnectSeatHandle(it)
        }
        // On failure no layout is built, no exit event is registered and publishCallBack is not
        // notified.
        if (!V6ManyVideoManager.initSDK(ContextHolder.getContext() as Application, "")) {
            HFLog.dToFile(tag, "----TRTC initSDK 初始化方法失败----")
            return
        }
        HFLog.dToFile(tag, "----TRTC initSDK 成功----")
        this.setupConnectView()
    }

    override fun onResume() {
        super.onResume()
        HFLog.d(tag, "-----onResume-")
        seatHandle?.onResume()
    }

    override fun onPause() {
        super.onPause()
        HFLog.d(tag, "-----onPause-")
        seatHandle?.onPause()
    }

    override fun onStop() {
        super.onStop()
        HFLog.d(tag, "-----onStop-")
    }

    override fun onDestroy() {
        super.onDestroy()
        HFLog.d(tag, "-----onDestroy-")
        if (exitDialog?.isShowing == true) {
            exitDialog?.dismiss()
            exitDialog = null
        }
        seatFrameLayout?.onDestroy()
        seatHandle?.onDestroy()
        viewModel.isConnecting = false
        viewModel.liveVideoControlViewVisibleStatus.value = false
        V6ManyVideoManager.unInitSDK()
    }

    /**
     * 根据顶部偏移设置根布局的上边距
     */
    private fun applyTopMargin() {
        val itemView = binding.root
        val layoutParams = itemView.layoutParams
        // If the parent did not supply MarginLayoutParams, the offset is silently not applied.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = topOffset
        }
    }

    private fun sendConnectCloseCmd() {
        // The command carries the logged-in uid. bindLifecycle ties the subscription to this
        // fragment's lifecycle, so a late response after destruction is dropped.
        TcpPipeBus.getInstance()
            .sendTcpCmd(ConnectSeatOperaConverter(UserInfoUtils.getLoginUid(), operation = "connect_close"))
            .observeOn(Schedulers.io())
            .doOnDispose {
                HFLog.d(tag, "doOnDispose")
            }
            .to(bindLifecycle())
            .subscribe(object : Consumer<Any?> {
                override fun accept(`object`: Any?) {
                    // The result is cast to TcpResponse, and only its message is logged.
                    val tcpResponse: TcpResponse = `object` as TcpResponse
                    HFLog.d(tag, "----结束连麦---" + tcpResponse.msg)
                }
            })
    }

    fun enableMicByLocal(mute: Boolean) {
        seatHandle?.enableMicByLocal(mute)
    }

    /**
     * 设置连麦布局
     */
    private fun setupConnectView() {
        // Without arguments the whole seat setup is skipped.
        val arguments = getArguments() ?: return
        this.topOffset = arguments.getInt("topPadding", 0)
        // For example, topPadding 100 with a status bar of 60 gives a topOffset of 160. A padding
        // of 0 stays 0, so no margin is added.
        if (topOffset != 0) {
            topOffset += AppInfoUtils.getStatusBar()
        }
        applyTopMargin()
        // The observer is bound to the view lifecycle. The `!!` throws if null is ever posted.
        viewModel.changeSoundStatus.observe(viewLifecycleOwner, Observer {
            seatHandle?.enableMicByLocal(it!!)
        })
        viewModel.liveVideoControlViewVisibleStatus.value = true
        val imageView = HFImageView(activity!!)
        imageView.setActualScaleType(ImageView.ScaleType.FIT_XY)

        val screenWidth: Int = DensityUtil.getScreenWidth()
        // Multiplying before dividing keeps integer precision. For example, a width of 1080 gives
        // 1080 * 4 / 5 = 864.
        val height = screenWidth * 4 / 5 // 4:5
        val flParams = FrameLayout.LayoutParams(screenWidth, height)
        // The root already carries the top offset as its margin, so the image sits at the top of
        // the root like the seat layout.
        flParams.topMargin = 0
        binding.flConnectRoot.addView(imageView, flParams)

        // Because it is added after the image, the seat layout is drawn above the background in
        // the frame.
        seatFrameLayout = RoomSeatFrameLayout(activity!!, activity, viewLifecycleOwner, 0, seatHandle)
        binding.flConnectRoot.addView(seatFrameLayout)
        // This notification fires only after the SDK has initialised and both views are attached.
        publishCallBack?.onConnectSiteSuccess()
        this.registerExitEvent()
    }

    /**
     * 注册退出事件
     */
    private fun registerExitEvent() {
        // The registration is keyed by tag and bound to the view lifecycle, so it ends when the
        // view is destroyed.
        HFBus.getInstance().register<ExitRoomConnectCloseEvent>(tag, ExitRoomConnectCloseEvent::class.java, viewLifecycleOwner) {
            this.showExitDialog()
        }
    }

    private fun showExitDialog() {
        activity?.let {
            // This guard avoids showing a dialog on an activity that has already been destroyed.
            if (it.isDestroyed) {
                return
            }
            // The dialog is built once and reused for later exit events.
            if (this.exitDialog == null) {
                exitDialog = DialogUtils(activity, this).createConfirmDialog(
                    1,
                    getString(R.string.info_about),
                    "是否结束连麦并退出房间",
                    "结束",
                    getString(R.string.tip_live_stop_call_cancle),
                    object : DialogUtils.DialogListener {
                        // This ends the connection and leaves the room by posting ExitRoomEvent.
                        // Unlike stopPublish, it does not call offLive.
                        override fun negative(id: Int) {
                            sendConnectCloseCmd()
                            stopPublishByServer()
                            HFBus.getInstance().postEvent(ExitRoomEvent(""))
                        }

                        // This callback takes no action.
                        override fun positive(id: Int) {

                        }
                    }
                )
            }
            exitDialog?.show()
        }
    }
}
