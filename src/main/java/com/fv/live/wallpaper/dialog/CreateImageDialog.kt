/*
 * Bottom-sheet dialog that offers upload, selfie and skip choices. Each of these forwards to the
 * optional DialogClickInterface and then dismisses the dialog, while close only dismisses it. The
 * listener has to be set through setClickListener before a tap for its callback to run. If it is
 * unset, taps still close the dialog.
 */
package com.fv.live.wallpaper.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.fv.live.wallpaper.databinding.DialogCreateImageViewBinding
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment

class CreateImageDialog : BaseVBBottomDialogFragment<DialogCreateImageViewBinding>() {

    private var clickListener: DialogClickInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before the dialog is built, so that the bottom dialog
        // style takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    override fun initView() {
        // Gives the root view's parent container a transparent background, so only the layout's
        // own background shows.
        binding.root.parent.let {
            (it as View).setBackgroundResource(R.color.transparent)
        }
        binding.ivCreateUpload.setOnClickListener(this::onCreateUploadClick)
        binding.ivCreateSelfie.setOnClickListener(this::onCreateSelfieClick)
        binding.imageClose.setOnClickListener(this::onCloseClick)
        binding.tvSkip.setOnClickListener(this::onSkipClick)
    }

    override fun initData() {

    }

    fun setClickListener(mOnClickListener: DialogClickInterface) {
        clickListener = mOnClickListener
    }

    /**
     * Each button handler logs the tap with Tracker before it acts.
     */
    private fun onCreateUploadClick(view: View) {
        Tracker.onClick(view)
        clickListener?.createUploadOnClick()
        dismiss()
    }

    private fun onCreateSelfieClick(view: View) {
        Tracker.onClick(view)
        clickListener?.createSelfieOnClick()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        Tracker.onClick(view)
        dismiss()
    }

    private fun onSkipClick(view: View) {
        Tracker.onClick(view)
        clickListener?.skipOnClick()
        dismiss()
    }

    interface DialogClickInterface {
        fun createUploadOnClick()
        fun createSelfieOnClick()
        fun skipOnClick()
    }

}
