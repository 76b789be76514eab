/*
 * Bottom-sheet confirm dialog showing a title, a message and optional callbacks for cancel and
 * confirm. newInstance stores all four values directly in fields, and initView binds them to the
 * views.
 */
package com.fv.live.msg.fragment

import android.os.Bundle
import android.view.View
import com.fv.live.msg.R
import com.fv.live.msg.databinding.FragmenPublicConfirmDialogBinding
import com.fv.live.msg.viewmodel.MsgViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment

/**
 * 通用确认底部弹窗
 */
class PublicConfirmDialog : BaseVBVMBottomDialogFragment<FragmenPublicConfirmDialogBinding, MsgViewModel>() {

    companion object {
        fun newInstance(
            title: String,
            content: String,
            onCancelClick: (() -> Unit)?,
            onOkClick: (() -> Unit)?
        ): PublicConfirmDialog {
            val dialog = PublicConfirmDialog()
            dialog.titleText = title
            dialog.contentText = content
            dialog.onCancelClick = onCancelClick
            dialog.onOkClick = onOkClick
            return dialog
        }
    }

    private var titleText: String? = null
    private var contentText: String? = null
    private var onCancelClick: (() -> Unit)? = null
    private var onOkClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so that the black-50 bottom
        // style takes effect.
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyleBlack50)
    }

    override fun initView() {
        // The sheet's container view is made transparent so that only this layout's own background
        // shows.
        val parent = binding.root.parent as View
        parent.setBackgroundResource(R.color.transparent)
        binding.title.text = titleText
        binding.content.text = contentText

        binding.cancel.setOnClickListener {
            // Cancel and OK each run their callback, if one was given, before dismissing; the
            // close icon dismisses without running either.
            onCancelClick?.invoke()
            dismiss()
        }
        binding.ok.setOnClickListener {
            onOkClick?.invoke()
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {

    }
}
