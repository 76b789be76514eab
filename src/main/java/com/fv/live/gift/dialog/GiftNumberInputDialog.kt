/*
 * Bottom dialog for typing a gift quantity. A confirm tap closes it, and a layout listener hides
 * the input panel when the keyboard closes. On dismiss, a purely numeric entry is parsed and
 * formatted.
 */
package com.fv.live.gift.dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.fv.live.gift.R
import com.fv.live.gift.databinding.DialogGiftNumberInputBinding
import com.fv.live.gift.viewmodel.GiftViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import java.text.DecimalFormat

class GiftNumberInputDialog : BaseVBVMBottomDialogFragment<DialogGiftNumberInputBinding, GiftViewModel>() {

    override fun initView() {
        // The transparent background goes on the binding root's parent container, not on the root
        // itself.
        val view = binding.root.parent as View
        view.setBackgroundResource(R.color.transparent)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.inputDialogStyle)
        with(binding){
            clGiftNumberInput.isFocusable = true
            clGiftNumberInput.isFocusableInTouchMode = true
        }
    }

    override fun initData() {
        setupListeners()
    }

    private fun setupListeners() {
        binding.tvSureGiftNumberInput.setOnClickListener { onConfirmClick(it) }
        binding?.etGiftNum?.viewTreeObserver?.addOnGlobalLayoutListener { onKeyboardLayoutChanged() }
    }

    private fun onConfirmClick(view: View) {
        Tracker.onClick(view)
        dismiss()
    }

    private var previousKeyboardHeight = 0

    private fun onKeyboardLayoutChanged() {
        val r = Rect()
        binding?.etGiftNum?.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding!!.etGiftNum.rootView.height
        // Keyboard height is the root height minus the visible frame bottom, e.g. 2000 - 1200 =
        // 800. The panel hides only when the height falls below 100 from a larger previous value,
        // e.g. 800 then 0. Because the previous height starts at 0, the first layout never counts
        // as a close.
        val keypadHeight = screenHeight - r.bottom

        if (keypadHeight < 100 && keypadHeight < previousKeyboardHeight) {
            //键盘消失了
            binding?.clGiftNumberInput?.visibility=View.GONE
        }


        previousKeyboardHeight = keypadHeight
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        var str = binding?.etGiftNum?.text.toString()
        // The regex accepts digits only, so signs and spaces are skipped. A digit string beyond
        // Int range throws in valueOf, and the catch absorbs that.
        if (!TextUtils.isEmpty(str) && str.matches("[0-9]*".toRegex())) {
            try {
                val intNum = Integer.valueOf(str)
                // This pattern has no grouping, so "007" parses to 7 and formats as "7".
                val df = DecimalFormat("######")
                val formattedNumber = df.format(intNum)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
