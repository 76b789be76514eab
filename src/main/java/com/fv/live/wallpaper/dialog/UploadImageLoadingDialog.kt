/*
 * Shows a full-screen dialog with a blurred, rounded preview of an uploaded image and a simulated
 * progress bar driven by a ten-second CountDownTimer. onCreate creates the timer and wires the
 * button. setImage resets the bar and starts the timer, so it must run after show() has created
 * the dialog; otherwise timer is still null and no progress appears. The timer is cancelled when
 * the user continues or when the window detaches.
 */
package com.fv.live.wallpaper.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.wallpaper.databinding.DialogUploadImageLoadingBinding
import com.hf.baselib.R
import com.hf.baselib.utils.DensityUtil
import com.hf.imageload.attrs.RoundingParams

class UploadImageLoadingDialog(context: Context) :
    Dialog(context, R.style.NormalTheme_dialog) {

    private var binding: DialogUploadImageLoadingBinding =
        DialogUploadImageLoadingBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until initTimer runs from onCreate.
     */
    private var timer: CountDownTimer? = null
    private val roundingParams = RoundingParams()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(rootView)

        val win = window
        val lp = win?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        win?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        win?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        win?.statusBarColor = Color.TRANSPARENT//状态栏透明
        // Same reflective tweak as in the other dialog; a failure is ignored and the public status
        // bar setting remains.
        try {
            val decorViewClazz = Class.forName("com.android.internal.policy.DecorView")
            val field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor")
            field?.isAccessible = true
            field?.setInt(win?.decorView, Color.TRANSPARENT)  //这里设置状态栏颜色
        } catch (e: Exception) {

        }
        win?.attributes = lp

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        initTimer()
        setClickListeners()
    }


    private val rootView: View
        get() = binding.root

    fun setClickListeners() {

        binding.tvContinueCreate.setOnClickListener {
            Tracker.onClick(it)
            // Cancelled before dismiss so no further onTick writes to the views.
            timer?.cancel()
            dismiss()
        }
    }


    /**
     * Stops the timer whenever the dialog is dismissed by any other path, so its callbacks stop
     * touching detached views.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }


    fun initTimer() {
        val timeout: Long = 10 * 1000
        val countDownInterval: Long = 1 * 1000
        timer = object : CountDownTimer(timeout, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {
                // 当前时间，也就是进度值
                val second = millisUntilFinished / countDownInterval
                // Uses integer arithmetic over 10 steps: with 9500 ms left, second is 9 and
                // progress is 100*(10-9)/10 = 10. With 10000 ms left, progress is 0.
                val progress = (100 * (timeout / countDownInterval - second) / (timeout / countDownInterval)).toInt()
                //刷新进度值
                if(progress==100)return
                binding.tvProgress.text = "我的形象生成中 ${progress}%"
                binding.progressBar.progress = progress
            }

            override fun onFinish() {
                // 倒计时结束，进度值99
                binding.tvProgress.text = "我的形象生成中 99%"
                binding.progressBar.progress = 99
            }
        }
    }


    fun setImage(uri: Uri) {
        // Reset to 0 so a repeated call starts the bar from empty.
        binding.progressBar.progress = 0
        timer?.start()
        binding.hfCover.setImageURI(uri, -1, -1)
        binding.hfCover.blur(1)
        // The 14dp radius is converted to pixels and stored on the shared RoundingParams field
        // before being applied to the cover.
        roundingParams.setCornersRadius(
            DensityUtil.dip2px(14f).toFloat()
        )
        binding.hfCover.roundingParams = roundingParams
    }

}
