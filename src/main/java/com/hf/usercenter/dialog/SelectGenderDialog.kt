/*
 * Offers a bottom-sheet gender choice and reports it through SelectGenderInterface. Man sends 1,
 * woman sends 0 and secrecy sends -1, and each then dismisses. Cancel dismisses without any
 * callback. The listener is a nullable field set by setSelectGenderListener. If it is unset, every
 * option only closes the dialog.
 */
package com.hf.usercenter.dialog

import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.usercenter.databinding.DialogSelectGenderBinding

class SelectGenderDialog : BaseVBBottomDialogFragment<DialogSelectGenderBinding>() {
    override fun initData() {
    }

    override fun initView() {
        //背景透明
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        binding.tvMan.setOnClickListener {
            Tracker.onClick(it)
            listener?.selectOnClick(1)
            dismiss()
        }
        binding.tvWoman.setOnClickListener {
            Tracker.onClick(it)
            listener?.selectOnClick(0)
            dismiss()
        }
        binding.tvSecrecy.setOnClickListener {
            Tracker.onClick(it)
            listener?.selectOnClick(-1)
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This bottom style is applied in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    private var listener: SelectGenderInterface? = null

    fun setSelectGenderListener(mOnClickListener: SelectGenderInterface) {
        listener = mOnClickListener
    }

    /**
     * type is 1, 0 or -1, as sent by the three option buttons.
     */
    interface SelectGenderInterface {
        fun selectOnClick(type:Int)
    }
}
