package com.hf.login.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.utils.CollectionUtils
import com.hf.login.bean.InternationalBean
import com.hf.usercenter.R

class PhoneNumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var editText: EditText
    private lateinit var lineView: View

    private lateinit var clearButton: ImageView
    private var bindClickView: TextView? = null

    private lateinit var rlMain: RelativeLayout
    private lateinit var tvCode: TextView

    private var rlMainClickListener: OnRlMainClickListener? = null

    /**
     * The default is code 86, with a pattern of 1 followed by ten digits, which is eleven
     * characters in total.
     */
    private var areaBean: InternationalBean? = InternationalBean(pattern = "^1\\d{10}\$", code = "86")

    interface OnRlMainClickListener {
        fun onRlMainClick()
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The clear button and the bottom line track whether the field is empty; the bound
            // view is refreshed afterwards in afterTextChanged.
            clearButton.visibility = if (TextUtils.isEmpty(s)) {
                INVISIBLE
            } else {
                VISIBLE
            }
            setBottomLineState(s)
        }

        override fun afterTextChanged(s: Editable?) {
            // Check if bindClickView is set and update its state
            refreshBindView()
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_phone_number_input, this, true)
        editText = view.findViewById(R.id.edit_text_phone_number)
        clearButton = view.findViewById(R.id.button_clear)
        rlMain = view.findViewById(R.id.rlMain)
        tvCode = view.findViewById(R.id.tvCode)
        lineView = view.findViewById(R.id.view_line)
        // This caps input at 11 characters whatever area is selected.
        editText.filters = arrayOf(InputFilter.LengthFilter(11))
        editText.addTextChangedListener(textWatcher)

        clearButton.setOnClickListener(View.OnClickListener { view: View ->
            Tracker.onClick(view)
            // Clearing fires the watcher, which hides the button, greys the line and re-evaluates
            // the bound view.
            editText.text.clear()
        })

        rlMain.setOnClickListener(View.OnClickListener { view: View ->
            Tracker.onClick(view)
            rlMainClickListener?.onRlMainClick()
        })

    }

    private fun setBottomLineState(s: CharSequence?) {
        if (TextUtils.isEmpty(s)) {
            lineView.setBackgroundColor(resources.getColor(R.color.color_adadad))
        } else {
            lineView.setBackgroundColor(resources.getColor(R.color.color_414141))
        }
    }

    fun refreshBindView() {
        bindClickView?.let { setTextViewEnabledBasedOnInput(it) }
    }

    fun getAreaList(list: List<InternationalBean>) {
        CollectionUtils.isEmpty(list)
    }

    fun getPhoneNumber(): String {
        var phoneNum = editText.text.toString().trim()
        // areaBean starts non-null and is only ever replaced by a non-null area, so the result has
        // the form "86-13800000000". trim drops surrounding whitespace.
        return areaBean?.let { "${it.code}-${phoneNum}" } ?: phoneNum
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a single registration when init has already added the watcher.
        editText.removeTextChangedListener(textWatcher)
        editText.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The watcher is added again on each attach, so the button, line and bound view track
        // input whenever the view is attached.
        editText.removeTextChangedListener(textWatcher)
    }

    fun setBindClickView(view: View) {
        // Button extends TextView, so any TextView passes and other views throw. The refresh syncs
        // the bound view with the current input right away.
        if (view is TextView || view is Button) {
            bindClickView = view as TextView
            refreshBindView()
        } else {
            throw IllegalArgumentException("View must be a TextView or Button")
        }
    }

    fun setOnRlMainClickListener(listener: OnRlMainClickListener) {
        rlMainClickListener = listener
    }

    /**
     * Sets the enabled and text color of the provided TextView based on
     * whether the EditText input matches the pattern from areaBean.
     * @param targetView the TextView to be updated.
     */
    fun setTextViewEnabledBasedOnInput(targetView: TextView) {
        // Ensure areaBean is not null and pattern exists
        val pattern = areaBean?.pattern ?: run {
            // If areaBean or pattern is null, disable targetView
            targetView.isEnabled = false
            targetView.setTextColor(resources.getColor(R.color.color_80ffffff))
            return
        }

        // Get the current input from EditText
        val input = editText.text.toString()

        // Check if the input matches the pattern using a regular expression
        val isInputValid = input.matches(Regex(pattern))

        // Update targetView's enabled state and color based on the validity of the input
        targetView.isEnabled = isInputValid
        val textColor = if (isInputValid) R.color.white else R.color.color_80ffffff
        targetView.setTextColor(resources.getColor(textColor))
    }

    fun updateAreaCode(selectedArea: InternationalBean) {
        // Update the areaBean to the newly selected one
        areaBean = selectedArea

        // Update the tvCode TextView with the new area code
        tvCode.text = "+${selectedArea.code}"

        // If bindClickView is set, refresh its state based on the new areaBean and the current input from EditText
        refreshBindView()
    }

    companion object
}
