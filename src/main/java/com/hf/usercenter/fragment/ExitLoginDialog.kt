/*
 * A bottom-sheet dialog offering logout, switch account and cancel. The two action buttons report
 * to a listener set by the host and then dismiss. Cancel only dismisses.
 */
package com.hf.usercenter.fragment

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.usercenter.databinding.DialogExitLoginBinding

class ExitLoginDialog : BaseVBBottomDialogFragment<DialogExitLoginBinding>() {

    /**
     * The listener is not saved with the fragment, so it is null after recreation and the action
     * buttons then only dismiss.
     */
    private var exitLoginListener:ExitLoginInterface? = null

    override fun initData() {

    }

    override fun initView() {
        binding.tvLogout.setOnClickListener {
            exitLoginListener?.exitLoginOnClick()
            dismiss()
        }

        binding.tvSwitchAccounts.setOnClickListener {
            exitLoginListener?.switchAccountsOnClick()
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    fun setExitLoginListener(mOnClickListener: ExitLoginInterface) {
        exitLoginListener = mOnClickListener
    }

    interface ExitLoginInterface{
        fun exitLoginOnClick()
        fun switchAccountsOnClick()
    }
}
