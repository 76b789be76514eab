/*
 * Shows a live camera preview on a surface, takes a photo and lets the user keep or retake it
 * before posting its URI as a CameraSuccessEvent. PreviewSource is created once and attached to
 * surfaceView in a posted task; its photo callback stores the URI and swaps the preview group for
 * the captured-image group. Cancel swaps back, confirm posts captureUri and finishes, and
 * onDestroy hands teardown to the source.
 */
package com.fv.live.wallpaper.activity

import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.wallpaper.databinding.ActivityWallpaperCameraBinding
import com.fv.live.wallpaper.event.CameraSuccessEvent
import com.fv.live.wallpaper.weight.PreviewSource
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/wallpaper/WallpaperCameraActivity")
class WallpaperCameraActivity: BaseViewBindingActivity<ActivityWallpaperCameraBinding>() {

    private var previewSource : PreviewSource? = null
    private var captureUri : Uri? = null

    private fun openCamera(){
        if(previewSource == null){
            previewSource = PreviewSource(this)
        }
        // Deferred with post so the camera is attached to surfaceView on a later main-thread pass
        // rather than during setup.
        binding.surfaceView.post {
            previewSource?.let {
                it.setUpCamera(binding.surfaceView)
                it.setSourceListener(object : PreviewSource.CameraSourceListener{
                    override fun onPhotoListener(photo: Uri) {
                        // captureUri and the views are updated on Main, whatever thread the
                        // callback arrives on.
                        lifecycleScope.launch(Dispatchers.Main) {
                            captureUri = photo
                            binding.let {
                                it.groupCamera.setVisibility(View.GONE)
                                it.groupCameraPic.setVisibility(View.VISIBLE)
                                it.ivCover.setImageURI(photo)
                            }
                        }
                    }
                    override fun onError() {
                    }
                })
            }
        }
    }

    override fun initData() {
        openCamera()
    }

    override fun initView() {
        HFRouterManager.getInstance().inject(this)
        binding.let {
            val params = ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this),AppInfoUtils.getStatusBar())
            it.statusBar.setLayoutParams(params)
            it.imageBack.setOnClickListener {
                Tracker.onClick(it)
                finish()
            }
            it.ivCameraTake.setOnClickListener {
                Tracker.onClick(it)
                // Null until openCamera has created the source, so a tap before that does nothing.
                previewSource?.takePicture()
            }
            it.ivCameraReversal.setOnClickListener {
                Tracker.onClick(it)
                previewSource?.switchCamera()
            }
            it.ivCameraFlash.setOnClickListener {
                Tracker.onClick(it)
            }
            it.tvCameraCancel.setOnClickListener {
                // Cancel only swaps the groups back; captureUri keeps the old photo until the next
                // capture replaces it.
                Tracker.onClick(it)
                binding.groupCamera.setVisibility(View.VISIBLE)
                binding.groupCameraPic.setVisibility(View.GONE)
            }
            it.tvCameraSure.setOnClickListener {
                Tracker.onClick(it)
                // Without a captured photo, confirm does nothing.
                captureUri?.let {
                    HFBus.getInstance().postEvent(CameraSuccessEvent(it))
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets PreviewSource tear down together with the activity.
        previewSource?.let {
            it.onDestroy()
        }
    }
}
