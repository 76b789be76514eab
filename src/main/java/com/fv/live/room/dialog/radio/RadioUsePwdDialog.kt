/*
 * A centered dialog that collects a password for the room identified by ruid and sends it through
 * the view model together with isVideoConvert and a 0/1 clear-user flag. The confirm button checks
 * that ruid and the password are non-empty, hides the keyboard, calls setRadioRoomPwd and
 * dismisses. The back key, outside touches and normal cancelling are all blocked, so the confirm
 * and close buttons are the ways it closes.
 */
package com.fv.live.room.dialog.radio

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.databinding.DialogUsePwdLayoutBinding
import com.fv.live.room.dialog.RoomCommonStyleDialogFragment
import com.fv.live.room.viewmodel.RoomControlViewModel
import com.hjq.toast.Toaster

class RadioUsePwdDialog(val ruid: String?, val isVideoConvert: Boolean) : RoomCommonStyleDialogFragment<DialogUsePwdLayoutBinding, RoomControlViewModel>() {
    private var inputMethodManager: InputMethodManager? = null
    private var clearUserSelected = false
    /**
     * Turns the toggle into the last argument of setRadioRoomPwd: 1 when the clear-user icon is
     * selected, otherwise 0.
     */
    fun getClearUserType(): Int {
        return if (clearUserSelected) 1 else 0
    }

    override fun fixRoomDialogWindows() {
        val window = dialog?.window ?: return
        val wl = window.attributes
        window.setGravity(Gravity.CENTER)
        // -2 is WRAP_CONTENT, so the window takes the size of its content and sits in the middle
        // of the screen.
        wl.width = -2
        wl.height = -2
        window.attributes = wl
    }

    override fun initView() {
        inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.tvConfirm.setOnClickListener {
            Tracker.onClick(it)
            // The checks run in order; either failure shows a toast and returns, so the dialog
            // stays open with the entered text intact.
            if (ruid.isNullOrEmpty()) {
                Toaster.show("主播id不能为空")
                return@setOnClickListener
            }
            if (binding.etRadioRoomPwd.text.isNullOrEmpty()) {
                Toaster.show("密码不能为空")
                return@setOnClickListener
            }
            // The keyboard is hidden before dismiss() so it is not left on screen after the window
            // that owns the input goes away.
            hideSoftInput()
            viewModel.setRadioRoomPwd(ruid, binding.etRadioRoomPwd.text.toString(), isVideoConvert, getClearUserType())
            dismiss()
        }
        val ivSelectClearUser = binding.ivSelectClearUser
        ivSelectClearUser.setOnClickListener {
            Tracker.onClick(it)
            // The flag lives only in this fragment field, so each new dialog starts unselected;
            // the icon is swapped to match the flag.
            clearUserSelected = !clearUserSelected
            ivSelectClearUser.setImageResource(
                    if (clearUserSelected) R.drawable.icon_radio_clear_user_selected
                    else R.drawable.icon_radio_clear_user_default
            )
        }
        binding.ivCloseDialog.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Together with the outside-touch setting and the key listener, this leaves the confirm
        // and close buttons as the ways the dialog closes.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { dialog, keyCode, event -> isBackKey(dialog, keyCode, event) }
        return view
    }

    // Consumes the back key so the dialog cannot be closed with it
    private fun isBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }

    override fun isParentFragment() = true

    private fun hideSoftInput() {
        inputMethodManager?.hideSoftInputFromWindow(binding.etRadioRoomPwd.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
