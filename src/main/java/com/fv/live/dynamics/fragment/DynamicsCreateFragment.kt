/*
 * Runs a camera screen with a photo tab and a video tab over a GL surface preview. A photo is
 * taken from the surface bitmap and saved, and its URI is routed to the create activity with
 * urlType 1. A video is recorded through RecordCameraDisplay and sent to VideoCropActivity, and
 * the cropped path is routed on with urlType 2. recordState, one CountDownTimer and
 * remainingMillis together track a 20-second budget: the timer starts only from the onReady
 * callback, and pausing cancels it but keeps remainingMillis, so the next timer goes on from
 * there. Record states are posted on HFBus, and incoming states 4 and 5 reset the UI and then
 * cancel or stop the recording.
 */
package com.fv.live.dynamics.fragment

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.dynamics.activity.VideoCropActivity
import com.fv.live.dynamics.databinding.FragmentDynamicsCreateBinding
import com.fv.live.dynamics.utils.BitmapSaver
import com.fv.live.dynamics.viewmodel.DynamicsCreateViewModel
import com.fv.live.stream.display.RecordCameraDisplay
import com.fv.live.stream.listener.OnCameraRecordListener
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.event.DynamicsRecordStateEvent
import com.hf.baselib.utils.PermissionManager
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

/**
 * description:  拍照
 */
@Route(path = "/dynamics/DynamicsCreateFragment")
class DynamicsCreateFragment :
    BaseVBVMFragment<FragmentDynamicsCreateBinding, DynamicsCreateViewModel>() {
    /**
     * Created in initView and released in onDestroy; every call goes through ?. so the methods do
     * nothing before it exists.
     */
    private var cameraDisplay: RecordCameraDisplay? = null

    //切换 tab
    private var tabIndex = 0

    //录制状态 0 未开始，1 录制中，2 暂停
    private var recordState = 0

    //倒计时
    private var countDownTimer: CountDownTimer? = null

    //保存
    private var bitmapSaver: BitmapSaver? = null

    /**
     * 视频裁剪结果回调
     */
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A result without a crop_path extra, or with an empty one, is dropped and nothing
            // opens.
            val path = result.data?.getStringExtra("crop_path")
            if (path.isNullOrEmpty()) return@registerForActivityResult
            // Same destination as takePicture, but urlType 2 marks the path as the cropped video.
            HFRouterManager.getInstance()
                .build("/dynamics/DynamicCreateActivity")
                .with("urlType", 2)
                .with("urlPath", path)
                .navigation()
        }
    /**
     * Also used as the HFBus registration key and the log tag.
     */
    private val className = DynamicsCreateFragment::class.java.simpleName

    //视频最大时长（毫秒）
    private val maxRecordMillis = 20000L

    //视频最大时长（秒）
    private val maxRecordSeconds = 20

    //定时器间隔
    private val tickIntervalMillis = 1000L

    //当前剩余时长（毫秒）
    private var remainingMillis = maxRecordMillis

    override fun getTAG(): String {
        return className
    }

    /**
     * Only states 4 and 5 are acted on. The UI is reset first, which also cancels the countdown,
     * and then the recorder is told to cancel or stop.
     */
    override fun initData() {
        HFBus.getInstance()
            .register(getTAG(), DynamicsRecordStateEvent::class.java, this) {
                if (it.state == 4) {
                    resetRecordUi()
                    cameraDisplay?.cancelRecord()
                } else if (it.state == 5) {
                    resetRecordUi()
                    cameraDisplay?.stopRecord()
                }
            }
    }

    private fun resetRecordUi() {
        recordState = 0
        remainingMillis = maxRecordMillis
        // Clears the progress ring. With remainingMillis back at 20000, the next recording starts
        // from a full budget.
        binding.circularProgressBar.progress = 0f
        binding.groupStartRecord.visibility = View.VISIBLE
        binding.tvVideoRecordTime.visibility = View.GONE
        binding.ivVideoRecordPause.visibility = View.GONE
        cancelCountDown()
    }

    override fun initView() {
        // Runs before the listeners are set, so the screen opens on the photo tab (tabIndex 0).
        updateTabUi()

        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            activity?.finish()
        }
        binding.ivCameraTake.setOnClickListener {
            Tracker.onClick(it)
            takePicture()
        }
        binding.ivVideoRecord.setOnClickListener {
            Tracker.onClick(it)
            // recordState steps 0 to 1 on the first tap, then switches between 1 (pause) and 2
            // (resume). It is set to 1 before permission returns, and onDenied sets it back to 0.
            if (recordState == 0) {
                recordState = 1
                requestPermissionsAndRecord()
            } else if (recordState == 1) {
                recordState = 2
                pauseRecording()
            } else if (recordState == 2) {
                recordState = 1
                resumeRecording()
            }
        }
        binding.tvTabPictures.setOnClickListener {
            Tracker.onClick(it)
            tabIndex = 0
            updateTabUi()
        }
        binding.tvTabVideo.setOnClickListener {
            Tracker.onClick(it)
            tabIndex = 1
            updateTabUi()
        }
        binding.tvSwitchCamera.setOnClickListener {
            Tracker.onClick(it)
            cameraDisplay?.changeCamera()
        }
        // Every callback but onReady, onRecordComplete and onRecordError only logs.
        cameraDisplay = RecordCameraDisplay(activity, binding.glsurfaceView, object : OnCameraRecordListener {
            override fun onCameraError() {
                HFLog.e(className, "------onCameraError--")
            }

            override fun onCameraReady(width: Int, height: Int) {
                HFLog.e(className, "------onCameraReady--")
            }

            override fun onEffectError() {
                HFLog.e(className, "------onEffectError--")
            }

            override fun onError(error: Int, msg: String?) {
                HFLog.e(className, "------onError--")
            }

            override fun onReady() {
                HFLog.e(className, "------onReady--")
                // The countdown is started only here, never in startRecording or resumeRecording.
                startCountDown()
            }

            override fun onRecordComplete(path: String?) {
                HFLog.e(className, "------onRecordComplete--$path")
                // Skips the crop when the host is gone or no file path came back.
                if (isActivityDestroy() || path.isNullOrEmpty()) return
                cropLauncher.launch(
                    VideoCropActivity.newIntent(requireContext(), path)
                )
                // Posts state 0 once the crop screen has been launched.
                HFBus.getInstance().postEvent(DynamicsRecordStateEvent(0))
            }

            override fun onRecordError(code: Int, msg: String?) {
                HFLog.e(className, "------onRecordError--")
                Toaster.show(msg)
                // The state, record buttons, timer and remaining time are all reset here, on the
                // main thread, as merge errors arrive on the merge thread.
                view?.post { resetRecordUi() }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer before the display is destroyed, so no tick touches the binding after
        // this.
        cancelCountDown()
        cameraDisplay?.destroy()
    }


    /**
     * 拍照
     */
    fun takePicture() {
        // The bitmap is a frame read from the preview surface, so the photo matches what is shown.
        val bitmap = binding.glsurfaceView.bitmap
        // Created on the first photo and reused after that.
        if (bitmapSaver == null) {
            bitmapSaver = BitmapSaver(requireActivity())
        }
        val uri = bitmap?.let {
            bitmapSaver?.saveToPublicDirectory(
                it,
                "${System.currentTimeMillis()}.jpg"
            )
        }
        // A null bitmap, a failed save or an empty URI string all end in the same failure toast.
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            Toaster.show("拍照失败")
        } else {
            HFRouterManager.getInstance()
                .build("/dynamics/DynamicCreateActivity")
                .with("urlType", 1)
                .with("urlPath", uri.toString())
                .navigation()
        }
    }

    private fun requestPermissionsAndRecord() {
        PermissionManager.checkCameraAndStoragePermission2(
            requireActivity(),
            object : PermissionManager.PermissionListener {
                // Posts state 1 before recording starts.
                override fun onGranted() {
                    //录制中
                    HFBus.getInstance().postEvent(DynamicsRecordStateEvent(1))
                    startRecording()
                }

                override fun onDenied() {
                    recordState = 0
                }

            })
    }

    /**
     * 开始录制
     */
    private fun startRecording() {
        binding.groupStartRecord.visibility = View.GONE
        binding.tvVideoRecordTime.visibility = View.VISIBLE
        binding.ivVideoRecordPause.visibility = View.VISIBLE
        // Passes an empty string as the recording argument.
        cameraDisplay?.startRecord("")
    }

    /**
     * Splits whole seconds into minutes and seconds with zero padding, for example 75 gives
     * "01:15" and 19 gives "00:19".
     */
    fun formatTime(seconds: Long): String {
        val mins = seconds / 60
        val secs = seconds % 60
        return String.format("%02d:%02d", mins, secs)
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // Counts down from remainingMillis, not from 20000, so a timer started after a pause only
        // runs for the time left.
        countDownTimer = object : CountDownTimer(remainingMillis, tickIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                Log.e(getTAG(), "________onTick: ${millisUntilFinished}")
                // Stores the time left on each tick. pauseRecording reads this value, and the next
                // timer starts from it.
                remainingMillis = millisUntilFinished
                // Integer division rounds down, for example 14300 ms gives 14 s for both the ring
                // and the label.
                val pos = millisUntilFinished / 1000
                updateProgress(pos.toInt())
                binding.tvVideoRecordTime.text = formatTime(pos)
            }

            override fun onFinish() {
                remainingMillis = 0
                onCountDownFinish()
            }
        }.start()
    }

    /**
     * 倒计时结束
     */
    private fun onCountDownFinish() {
        // Stops only when 0 ms left is stored, as onFinish does. The full 20 s budget is restored
        // so the next recording starts fresh.
        if (remainingMillis.toInt() == 0) {
            remainingMillis = maxRecordMillis
            cameraDisplay?.stopRecord()
        }
    }

    //暂停录制
    fun pauseRecording() {
        // The value is the seconds already recorded: with 14300 ms left, 20 - 14 = 6, so the event
        // carries true (the check is 6 >= 5).
        val remainingSeconds = maxRecordSeconds - remainingMillis / 1000
        if (remainingSeconds >= 5) {
            HFBus.getInstance().postEvent(DynamicsRecordStateEvent(2, true))
        } else {
            HFBus.getInstance().postEvent(DynamicsRecordStateEvent(2))
        }
        // The timer is cancelled after the recorder is paused; remainingMillis stays as the last
        // tick left it.
        cameraDisplay?.pauseRecord(true)
        binding.ivVideoRecordPause.visibility = View.GONE
        cancelCountDown()
    }

    //继续录制
    fun resumeRecording() {
        // Resume only posts the state, unpauses the recorder and shows the pause button; it does
        // not start a timer itself.
        HFBus.getInstance().postEvent(DynamicsRecordStateEvent(1))
        cameraDisplay?.pauseRecord(false)
        binding.ivVideoRecordPause.visibility = View.VISIBLE
    }

    /**
     * Setting the field to null lets repeated calls do nothing.
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Tab 0 shows the shutter and hides the record button, tab 1 does the opposite, and the active
     * label turns white while the other goes to white_60.
     */
    private fun updateTabUi() {
        if (tabIndex == 0) {
            binding.tvTabPictures.setTextColor(resources.getColor(R.color.white))
            binding.viewPictures.visibility = View.VISIBLE
            binding.tvTabVideo.setTextColor(resources.getColor(R.color.white_60))
            binding.viewVideo.visibility = View.GONE
            binding.ivVideoRecord.visibility = View.GONE
            binding.ivCameraTake.visibility = View.VISIBLE
        } else {
            binding.tvTabPictures.setTextColor(resources.getColor(R.color.white_60))
            binding.viewPictures.visibility = View.GONE
            binding.tvTabVideo.setTextColor(resources.getColor(R.color.white))
            binding.viewVideo.visibility = View.VISIBLE
            binding.ivCameraTake.visibility = View.GONE
            binding.ivVideoRecord.visibility = View.VISIBLE
        }
    }

    /**
     * pos is the whole seconds left, so the ring fills as time passes.
     */
    private fun updateProgress(pos: Int) {
        val remainingSeconds = maxRecordSeconds - pos
        // Integer arithmetic, for example pos 15 gives (20 - 15) * 100 / 20 = 25 percent.
        val percent = (remainingSeconds * 100) / maxRecordSeconds
        binding.circularProgressBar.progress = percent.toFloat()
    }
}
