/*
 * Dialog docked to the bottom of the screen where the user types a custom coin amount; it checks
 * the number, shows a live hint under the field, and publishes the accepted amount on HFBus as a
 * RechargeInputMoneyEvent. onCreate derives maxAmount from the money argument before calling
 * initViews, so the limit is set before the text watcher or the confirm click can run. The confirm
 * button closes this dialog first. An amount that is not a multiple of 100 then opens a second
 * prompt, and that prompt's positive button reopens this dialog.
 */
package com.fv.live.recharge.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.recharge.R
import com.fv.live.recharge.event.RechargeInputMoneyEvent
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.DialogUtils
import com.hf.sdk.func.communication.bus.HFBus

class InputAmountDialog(
    activity: Activity,
    private val money: String?,
    private val fragmentManager: FragmentManager
) : Dialog(activity, R.style.Transparent_NoTitle) {


    /**
     * Assigned in initViews before the show listener that uses it is registered, so the listener
     * never reads it uninitialised.
     */
    private lateinit var mInputMethodManager: InputMethodManager

    private var onShowListener: DialogInterface.OnShowListener? = null

    /**
     * Created on the first rejected amount and reused afterwards; it is shown only when not
     * already showing, so repeated rejections do not stack prompts.
     */
    private var confirmDialog: Dialog? = null
    // 最大充值数量
    private var maxAmount = 0

    /**
     * Returns true for multiples of 100; otherwise shows the prompt and returns false. The
     * prompt's positive button calls show() on this dialog, which the confirm click already
     * dismissed, so the user returns to the field with the rejected text still in it.
     */
    private fun checkAmount(amount: Int): Boolean {
        if (amount % 100 != 0) {
            val dialogUtil = DialogUtils(context)
            if (confirmDialog == null) {
                confirmDialog = dialogUtil.createConfirmDialogs(0, "提示",
                    context.getString(R.string.other_amount_tips), "确定", object : DialogUtils.DialogListener {
                        override fun positive(id: Int) {
                            show()
                        }

                        override fun negative(id: Int) {
                        }
                    })
            }
            if (confirmDialog?.isShowing == false) confirmDialog!!.show()
            return false
        }
        return true
    }

    private fun initViews() {
        val confirmBtn = findViewById<TextView>(R.id.confirmBtn)
        val amountEt = findViewById<EditText>(R.id.amountEt)
        val tipsTv = findViewById<TextView>(R.id.tipsTv)

        confirmBtn.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
            // The trimmed input must be numeric, must convert to a positive Int and must pass
            // checkAmount; any failure leaves active null and posts nothing.
            val currAmount = amountEt.text.toString().trim { it <= ' ' }
            val active = CharacterUtils.isNumber(currAmount).let {
                if (it) currAmount else null
            }?.let {
                CharacterUtils.convertToInt(it).let { num ->
                    if (num <= 0) null else num
                }
            }?.let {
                if (checkAmount(it)) it else null
            }
            active?.let {
                var price = it
                // Amounts above maxAmount are divided by 10 and rounded down to a multiple of 100.
                // With money "50", maxAmount is 5000, so 6300 becomes 630 and then 600, while 3000
                // is posted unchanged.
                if (it > maxAmount) {
                    price /= 10
                    val remainder = price % 100
                    if (remainder != 0)
                        price -= remainder
                }
                HFBus.getInstance().postEvent(RechargeInputMoneyEvent(price))

                // The field is cleared only after an event has been posted.
                amountEt.text?.clear()
            }
        }

        val inputMethodManagerTemp =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mInputMethodManager = inputMethodManagerTemp

        // Built once and reused, so each time the dialog is shown the keyboard is raised on the
        // amount field.
        if (onShowListener == null) {
            onShowListener = DialogInterface.OnShowListener {
                mInputMethodManager.showSoftInput(amountEt, 1)
            }
        }
        setOnShowListener(onShowListener)

        amountEt?.hint = context.getString(R.string.recharge_dialog_input_amount_hint)
        amountEt?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                val amount = s.toString()
                val removeSpace = amount.trim { it <= ' ' }
                // Clears the field when its whole content is "0", so typing cannot start with a
                // zero.
                if (removeSpace.length == 1 && removeSpace == "0") {
                    s.clear()
                    return
                }
                val convertToInt3 = CharacterUtils.convertToInt(removeSpace)
                // Valid amounts show the conversion at 100 coins per yuan. For example, 500 gives
                // "500金币兑换5元", where the spans colour 0..3 for the coin count and 7..8 for the
                // yuan figure. The second offset adds 4 for the four characters between the two
                // numbers.
                if (convertToInt3 in 1..maxAmount && convertToInt3 % 100 == 0) {
                    val s11 = convertToInt3 / 100
                    val text11 = "${convertToInt3}金币兑换${s11}元"
                    tipsTv?.setTextColor(Color.parseColor("#A2A2A2"))
                    val builder11 = SpannableString(text11).apply {
                        setSpan(
                            ForegroundColorSpan(-0x10000),
                            0,
                            convertToInt3.toString().length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(-0x10000),
                            convertToInt3.toString().length + 4,
                            convertToInt3.toString().length + 4 + s11.toString().length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    tipsTv?.text = builder11
                } else if (convertToInt3 > maxAmount) {
                    // Over the limit, the warning is formatted with maxAmount / 10000, so the
                    // fallback limit 10000000 appears as 1000.
                    tipsTv?.text = context.getString(R.string.recharge_warn_tips, "${maxAmount / 10000}")
                    tipsTv?.setTextColor(Color.parseColor("#FE4266"))
                } else if (convertToInt3 % 100 != 0) {
                    // Reached for amounts within the limit that are not multiples of 100, the same
                    // rule checkAmount enforces on confirm.
                    tipsTv?.text = context.getString(R.string.other_amount_tips)
                    tipsTv?.setTextColor(Color.parseColor("#FE4266"))
                } else {
                    // Remaining case: multiples of 100 below 1, such as zero, restore the neutral
                    // hint and grey colour.
                    tipsTv?.text =
                        context.resources.getString(R.string.recharge_dialog_input_amount_tip)
                    tipsTv?.setTextColor(Color.parseColor("#A2A2A2"))
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_amount)
        // maxAmount is counted in coins, so money "100" gives 10000. A null or non-numeric money
        // falls back to 10000000.
        if (CharacterUtils.isNumber(money)) {
            maxAmount = money!!.toInt() * 100
        } else {
            maxAmount = 10000000
        }
        val window = window
        // initViews runs only inside this block, so no listeners are attached when there is no
        // window.
        window?.let { window ->
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // Full width, content height and bottom gravity make the dialog sit along the lower
            // edge on a transparent background.
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setBackgroundDrawableResource(com.hf.baselib.R.color.transparent)


            initViews()

        }
    }

}
