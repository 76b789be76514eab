/*
 * Bottom-anchored dialog where the user types a gift quantity and confirms it. onCreate sets the
 * layout and window, then calls setupViews to wire the views. A text watcher keeps the giftNumber
 * property in step with the trimmed input. The confirm button checks that value, posts it on HFBus
 * as a GiftBoxSelectNumberEvent and dismisses the dialog. When shown, the dialog focuses the input
 * and forces the soft keyboard up, and a down-touch that reaches the decor view dismisses it.
 */
package com.fv.live.gift.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.gift.R
import com.fv.live.gift.event.GiftBoxSelectNumberEvent
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

/**
 * 输入赠送数量对话框
 *
 */
class InputNumberDialog(context: Context) : Dialog(context, R.style.Transparent_NoTitle) {

    fun setupViews() {
        val tvSure = findViewById<TextView>(R.id.tv_sure_gift_number_input)
        // This local EditText shadows the giftNumber property, so the listeners below reach the
        // property through this or this@InputNumberDialog.
        val giftNumber = findViewById<EditText>(R.id.et_gift_num)
        giftNumber.isFocusable = true
        giftNumber.isFocusableInTouchMode = true //设置拥有编辑焦点的状态
        tvSure.setOnClickListener {
            Tracker.onClick(it)
            // Rejects values with a leading zero, such as "0" or "05". A null or empty value
            // passes this check and is posted as is.
            if (!this.giftNumber.isNullOrEmpty() && this.giftNumber!!.startsWith("0")) {

                Toaster.showShort("\u8bf7\u8f93\u5165\u6709\u6548\u8d60\u9001\u6570\u91cf")
                return@setOnClickListener
            }
            HFBus.getInstance().postEvent(GiftBoxSelectNumberEvent().also {
                it.number = this.giftNumber
            })
            dismiss()
        }
        giftNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only the trimmed text is stored, so "  12 " is saved as "12".
                this@InputNumberDialog.giftNumber = s?.trim()?.toString()
            }

        })
        mInputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The listener is created once per dialog instance and then reused.
        if (showListener == null) {
            showListener = DialogInterface.OnShowListener {
                giftNumber.requestFocus()
                mInputMethodManager.showSoftInput(giftNumber, InputMethodManager.SHOW_FORCED)
            }
        }
        setOnShowListener(showListener)
        val decorView = window?.decorView
        // The decor view only sees touches that no child view consumed. Returning false lets the
        // event continue through normal handling after the dismiss.
        decorView?.setOnTouchListener { _, event ->
            val inputMethodManager =
                decorView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (event.action == MotionEvent.ACTION_DOWN) {
                dismiss()
            }
            false
        }
    }

    private var showListener: DialogInterface.OnShowListener? = null

    private lateinit var mInputMethodManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_gift_number_input)
        // Without a window, the method returns early and setupViews is never called.
        val window = this.window ?: return
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet of content
        // height.
        layoutParams.width = -1
        layoutParams.height = -2
        window.attributes = layoutParams
        window.setBackgroundDrawableResource(com.hf.baselib.R.color.transparent)

        setupViews()
    }

    /**
     * Starts as "", so confirming without typing posts an empty number.
     */
    var giftNumber: String? = ""

}
