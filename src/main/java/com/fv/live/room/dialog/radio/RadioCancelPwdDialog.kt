/*
 * Shows a centered prompt, which back presses and outside taps cannot close, for clearing a radio
 * room's password. Tapping the cancel text asks the shared RoomControlViewModel to clear the
 * password for ruid, passes isVideoConvert through, and closes the dialog. A null or empty ruid
 * only shows a toast and leaves the dialog open. The close icon dismisses it without any request.
 */
package com.fv.live.room.dialog.radio

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.DialogShowPwdLayoutBinding
import com.fv.live.room.dialog.RoomCommonStyleDialogFragment
import com.fv.live.room.viewmodel.RoomControlViewModel
import com.hjq.toast.Toaster

/**
 * 取消电台房间密码弹窗
 */
class RadioCancelPwdDialog(val ruid: String?, val isVideoConvert: Boolean) :
    RoomCommonStyleDialogFragment<DialogShowPwdLayoutBinding, RoomControlViewModel>() {

    override fun isParentFragment(): Boolean {
        return true
    }

    /**
     * Centers the window and sizes it to its content; when the dialog has no window yet nothing is
     * changed.
     */
    override fun fixRoomDialogWindows() {
        val window: Window? = dialog?.window
        if (window != null) {
            val layoutParams = window.attributes
            window.setGravity(Gravity.CENTER)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

    override fun initData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Cancel and outside touch are switched off along with the key listener below, so only the
        // two buttons can close the dialog.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener{ _: DialogInterface, keyCode: Int, _: KeyEvent ->
            when (keyCode) {
                // Returning true consumes the back key so it cannot dismiss the dialog; every
                // other key returns false and keeps its default handling.
                KeyEvent.KEYCODE_BACK -> {
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
        return view
    }

    override fun initView() {
        binding.tvCancel.setOnClickListener{ view ->
            Tracker.onClick(view)
            ruid.let {
                // The null-or-empty check also smart-casts the value to a non-null String for the
                // view model call.
                if(!it.isNullOrEmpty()){
                    viewModel.clearRadioRoomPwd(it,isVideoConvert)
                    dismiss()
                }else{
                    Toaster.show("主播id不能为空")
                }
            }
        }

        binding.ivCloseDialog.setOnClickListener{
            Tracker.onClick(it)
            dismiss()
        }
    }


}
