/*
 * Shows a bottom-sheet dialog with a close button and a save button. Close only dismisses the
 * dialog. Save notifies an optional listener and then dismisses it.
 */
package com.hf.usercenter.dialog

import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.usercenter.databinding.DialogEditAddressBinding

class EditAddressDialog(var title: String) : BaseVBBottomDialogFragment<DialogEditAddressBinding>() {
    var dialogListener: DialogInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the shared bottom-dialog style here in onCreate, so it is set before the dialog
        // is built.
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        // Keeps the sheet at least 375dp tall, converted to pixels.
        binding.root.minHeight = DensityUtil.dip2px(375F)
        binding.imageClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        binding.tvSave.setOnClickListener {
            Tracker.onClick(it)
            // Always passes an empty string, and a null listener just skips the call.
            dialogListener?.saveOnClick("")
            dismiss()
        }

    }

    override fun initData() {

    }

    interface DialogInterface {
        fun saveOnClick(name: String)
    }
}
