/*
 * Presents a bottom sheet with close and save actions, both of which dismiss it. Save first
 * reports to the listener, if one was assigned.
 */
package com.hf.usercenter.dialog

import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.usercenter.databinding.DialogEditBirthdayBinding

class EditBirthdayDialog(var title: String) : BaseVBBottomDialogFragment<DialogEditBirthdayBinding>() {
    /**
     * The caller assigns this after construction; when it is left null, pressing save only closes
     * the sheet.
     */
    var dialogListener: DialogInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style in onCreate applies the bottom-dialog theme before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        // A minimum height of 375dp is converted to pixels for the current screen.
        binding.root.minHeight = DensityUtil.dip2px(375F)
        binding.imageClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        binding.tvSave.setOnClickListener {
            Tracker.onClick(it)
            // The argument is a fixed empty string, not any value taken from the layout.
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
