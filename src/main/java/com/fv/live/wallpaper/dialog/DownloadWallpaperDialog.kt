/*
 * Shows a full-screen confirmation dialog for a download that costs coins, with a toggle whose
 * state is reported when the user confirms. The binding is inflated at construction, so
 * setCoinPrice and setClickListener may be called before show(). onCreate then sizes the window,
 * makes the status bar transparent and wires the buttons. Confirm calls downloadOnClick with the
 * current toggle value and dismisses; close dismisses without any callback.
 */
package com.fv.live.wallpaper.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.wallpaper.databinding.DialogDownloadWallpaperBinding
import com.hf.baselib.R

class DownloadWallpaperDialog(context: Context) :
    Dialog(context, R.style.NormalTheme_dialog) {

    /**
     * Inflated eagerly in the constructor so callers can fill the views before onCreate runs.
     */
    var mBinding : DialogDownloadWallpaperBinding =
        DialogDownloadWallpaperBinding.inflate(LayoutInflater.from(context))
    private var mOnClickListener: DialogClickInterface? = null

    /**
     * Starts true, matching the selected drawable; each ivSynchronous click flips it.
     */
    private var isSynchronous = true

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
        // Reflective write to a platform-internal field; any failure, such as the class or field
        // being absent, is swallowed so the dialog still opens with only the public statusBarColor
        // setting.
        try {
            val decorViewClazz = Class.forName("com.android.internal.policy.DecorView")
            val field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor")
            field?.isAccessible = true
            field?.setInt(win?.decorView, Color.TRANSPARENT)  //这里设置状态栏颜色
        } catch (e: Exception) {

        }
        win?.attributes = lp

        // With both cancel paths disabled, back presses and outside taps do nothing, so only the
        // two buttons close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        initView()
        setClickListeners()
    }

    fun initView() {

    }

    fun setClickListener(mOnClickListener: DialogClickInterface) {
        this.mOnClickListener = mOnClickListener
    }

    fun setCoinPrice(price:String) {
        mBinding.tvNum.text = "${price}金币"
    }

    /**
     * Property initializers run in declaration order, so this is set from the already-inflated
     * mBinding before onCreate calls setContentView.
     */
    private val rootView: View = mBinding.root

    fun setClickListeners() {

        mBinding.tvSure.setOnClickListener {
            Tracker.onClick(it)
            // The callback runs before dismiss and receives the flag as it stands at the moment of
            // the tap.
            mOnClickListener?.downloadOnClick(isSynchronous)
            dismiss()
        }

        mBinding.imageClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }

        mBinding.ivSynchronous.setOnClickListener {
            Tracker.onClick(it)
            // Each tap inverts the flag and swaps the background: true shows the sel drawable,
            // false the nel one.
            if (isSynchronous) {
                isSynchronous = false
                mBinding.ivSynchronous.setBackgroundResource(com.fv.live.wallpaper.R.drawable.icon_synchronous_nel)
            } else {
                isSynchronous = true
                mBinding.ivSynchronous.setBackgroundResource(com.fv.live.wallpaper.R.drawable.icon_synchronous_sel)
            }
        }
    }

    interface DialogClickInterface {
        fun downloadOnClick(isSynchronous:Boolean)
    }
}
