/*
 * Shows a bottom-sheet dialog for entering one short text. Type 2 swaps in signature prompts and
 * type 3 swaps in remark prompts, while other types keep the layout's own labels. A non-empty
 * title pre-fills the input. Save hands the trimmed-nothing raw text to the listener and then
 * closes, but only when the text is non-empty.
 */
package com.hf.usercenter.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBBottomDialogFragment
import com.hf.baselib.utils.DensityUtil
import com.hf.usercenter.databinding.DialogEditNicknameBinding

class EditNicknameDialog(var type: Int, var title: String) : BaseVBBottomDialogFragment<DialogEditNicknameBinding>() {
    var dialogListener: DialogInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        binding.root.minHeight = DensityUtil.dip2px(375F)
        // Any type other than 2 or 3 leaves the title, tip and hint as the layout defines them.
        if (type == 2) {
            binding.tvTitle.text = "你的签名是？"
            binding.edittext.hint = "请填写个人签名，10字内"
        }
        else if (type == 3)
        {
            binding.tvTip.text = "设置备注"
            binding.tvTitle.text = "你给Ta的备注是？"
            binding.edittext.hint = "请填写备注，10字内"
        }
        // An empty title leaves the field blank, so the hint shows.
        if (!TextUtils.isEmpty(title))
        {
            binding.edittext.setText(title)
        }
        binding.imageClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        binding.tvSave.setOnClickListener {
            Tracker.onClick(it)
            val name = binding.edittext.text.toString()
            // Empty input keeps the dialog open and calls nothing.
            if (!TextUtils.isEmpty(name)) {
                dialogListener?.saveOnClick(name)
                dismiss()
            }
        }

    }

    override fun initData() {

    }

    interface DialogInterface {
        fun saveOnClick(name: String)
    }
}
