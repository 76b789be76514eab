/*
 * A confirmation dialog shown from the bottom, with a title, a confirm button and a cancel button.
 * Both buttons report the click to Tracker and then dismiss the dialog, but only confirm calls the
 * registered DialogInterface first. The text setters write straight into binding.
 */
package com.hf.baselib.widget

import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.baselib.databinding.DialogCommonViewBinding

class CommonBottomDialog : BaseVBBottomDialogFragment<DialogCommonViewBinding>() {

    private var listener: DialogInterface? = null

    override fun initData() {
    }

    /**
     * Clears the background of the container that holds the root view; the cast expects the root
     * to already have a parent view when this runs.
     */
    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)

        binding.tvSure.setOnClickListener {
            Tracker.onClick(it)
            // The listener is optional, so with none set, confirm only dismisses.
            listener?.sureOnClick()
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it applies when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)

    }


    fun setCancel(title: String) {
        binding.tvCancel.text = title
    }

    fun setListener(mOnClickListener: DialogInterface) {
        this.listener = mOnClickListener
    }

    fun setSure(title: String) {
        binding.tvSure.text = title
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }


    interface DialogInterface {
        fun sureOnClick()

    }


}
