/*
 * Dialog that shows a live-room warning message. The caller must set warningMessage before the
 * view is built, because initView fills the title and body from it. The confirm button records the
 * click and closes the dialog. setLayout makes the window screen-wide and centred on a translucent
 * dark backdrop.
 */
package com.fv.live.room.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.NewReminderLayoutBinding
import com.fv.live.room.viewmodel.RoomControlViewModel
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.bean.LiveWarningMessage
import com.hf.baselib.utils.DensityUtil

class AnchorWarningDialogFragment : BaseVBVMDialogFragment<NewReminderLayoutBinding, RoomControlViewModel>() {

    var warningMessage: LiveWarningMessage? = null

    override fun initView() {
        // With no message set, the layout's own texts stay in place.
        warningMessage?.let {
            // Type "1" gets the notice title; any other type, including "2", gets the warning
            // title.
            binding.warnTitle.text = if (it.type == TYPE_NOTICE) "温馨提示" else "警告"
            binding.warnContent.text = it.content
        }

        binding.warnConfirm.setOnClickListener { view: View ->
            Tracker.onClick(view)
            dismiss()
        }
    }

    override fun initData() {}

    override fun setLayout() {
        super.setLayout()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#66000000")))
            attributes.width = DensityUtil.getScreenWidth()
            attributes.gravity = Gravity.CENTER
        }
    }

    companion object {
        const val TAG = "AnchorWarningDialogFragment"
        const val TYPE_NOTICE = "1"
        const val TYPE_WARNING = "2"
    }


}
