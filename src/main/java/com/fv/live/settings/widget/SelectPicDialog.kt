/*
 * A full-screen dialog that offers take-photo and pick-from-gallery choices. The binding is
 * inflated when the dialog is constructed. The content view, window size and click handlers are
 * set only in onCreate. The listener is read when a button is tapped, so it can be set before or
 * after the dialog is shown. Each handler ignores taps that FastDoubleClickUtil reports as too
 * fast and then dismisses the dialog. The two photo buttons call the listener before dismissing.
 */
package com.fv.live.settings.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.R
import com.fv.live.settings.databinding.DialogSelectpicBinding
import com.hf.baselib.utils.FastDoubleClickUtil

/**
 * 选择图片弹窗（拍照 / 相册）
 *
 */
class SelectPicDialog(inContext: Context) :
    Dialog(inContext, R.style.ImprovedDialog) {
    /**
     * While this is null, the photo buttons only dismiss the dialog.
     */
    private var choiceListener: ChoiceAvatarClickListener? = null

    interface ChoiceAvatarClickListener {
        fun clickCameraView()
        fun clickGalleryView()
    }

    var mBinding: DialogSelectpicBinding
    var mView: View

    init {
        mBinding = DialogSelectpicBinding.inflate(LayoutInflater.from(inContext))
        mView = mBinding.root
    }

    fun setOnChoiceAvatarClickListener(onChoiceAvatarClickListener: ChoiceAvatarClickListener?) {
        choiceListener = onChoiceAvatarClickListener
    }

    private fun bindClickListeners() {
        mBinding.tvCancel.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            if (!FastDoubleClickUtil.isFastDoubleClick()) {
                dismiss()
            }
        }
        // A tap on any part of the root that no child view consumes dismisses the dialog, the same
        // as Cancel.
        mBinding.root.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            if (!FastDoubleClickUtil.isFastDoubleClick()) {
                dismiss()
            }
        }
        mBinding.tvTakePhoto.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            if (!FastDoubleClickUtil.isFastDoubleClick()) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                if (choiceListener != null) {
                    choiceListener!!.clickCameraView()
                }
                dismiss()
            }
        }
        mBinding.tvSelectPhoto.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            if (!FastDoubleClickUtil.isFastDoubleClick()) {
                if (choiceListener != null) {
                    choiceListener!!.clickGalleryView()
                }
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mView)
        val window = window
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // This assignment replaces the whole flags value rather than adding one flag.
        params?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        window?.attributes = params
        // Handlers are bound after setContentView, once the bound views are the dialog's content.
        bindClickListeners()
    }
}
