/*
 * Pairs a country-code spinner with a phone-number field and a clear button, and builds the
 * dialling string from them. init wires the spinner, clear click, text watcher and focus listener.
 * getAreaList seeds areaBean and onItemSelected replaces it. pattern and phoneNumber read areaBean
 * together with the field. Text changes restyle the field and are forwarded to the optional
 * OnPhoneNumInputChangeListener.
 */
package com.hf.login.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.utils.CollectionUtils
import com.hf.login.bean.InternationalBean
import com.hf.usercenter.R

class PhoneAreaView : RelativeLayout, AdapterView.OnItemSelectedListener {

    private var spinner: CustomerSpinner? = null
    private var phoneNumberEdit: PhoneNumberEditText? = null
    private var cleanButton: ImageView? = null
    private var phoneNumInputChangeListener: OnPhoneNumInputChangeListener? = null

    interface OnPhoneNumInputChangeListener {
        fun onPhoneInputChange(
            s: Editable?,
        )
    }

    private var areaBean: InternationalBean? = null

    /**
     * Runs after the superclass constructor for every constructor below, so each entry point
     * inflates the layout and wires the listeners.
     */
    init {
        init(context)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    /**
     * INVISIBLE keeps the button's space while the field is empty; only a focus loss uses GONE.
     */
    fun updateCleanButton(s: CharSequence) {
        cleanButton?.run {
            if (s.isNotEmpty()) {
                visibility = VISIBLE
            } else {
                visibility = INVISIBLE
            }
        }
    }

    private fun init(context: Context) {
        inflate(context, R.layout.layout_phone_code_view, this)
        phoneNumberEdit = findViewById<PhoneNumberEditText>(R.id.id_phone_number)
        cleanButton = findViewById<ImageView>(R.id.id_clean_phone_number)
        spinner = findViewById<CustomerSpinner>(R.id.id_phone_spinner)
        spinner?.setOnItemSelectedListener(this)

        cleanButton?.setOnClickListener(View.OnClickListener { view: View ->
            Tracker.onClick(view)
            // Clearing fires the text watcher, which hides the button and restores the small,
            // non-bold style.
            phoneNumberEdit?.setText("")
            phoneNumberEdit?.requestFocus()
        })

        phoneNumberEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateCleanButton(s)
                phoneNumberEdit?.apply {
                    // An empty field shows 14sp regular text; any input switches to 16sp
                    // fake-bold.
                    if (TextUtils.isEmpty(s)) {
                        setTextSize(14f)
                        paint?.isFakeBoldText = false
                    } else {
                        setTextSize(16f)
                        paint?.isFakeBoldText = true
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                phoneNumInputChangeListener?.onPhoneInputChange(s)
            }

        })
        phoneNumberEdit?.setOnFocusChangeListener { view: View, focus: Boolean ->
            Tracker.onFocusChange(view, focus)
            if (focus) {
                updateCleanButton(phoneNumberEdit?.text.toString())
            } else {
                cleanButton?.visibility = GONE
            }
        }
    }

    fun getAreaList(list: List<InternationalBean>) {
        // An empty list leaves the spinner and the current areaBean untouched.
        if (CollectionUtils.isEmpty(list)) {
            return
        }

        spinner?.setData(list)
        // Defaults the area to the first entry until the user picks another in the spinner.
        areaBean = list[0]

    }

    /**
     * Empty string while no area has been set.
     */
    val pattern: String
        get() = if (areaBean != null) areaBean?.pattern!! else ""

    val phoneNumber: String
        get() {
            // Once an area is known, its code and a dash are prefixed; for example code 86 and
            // digits 13800000000 give 86-13800000000.
            var phoneNumberWithoutSpace = phoneNumberEdit!!.getPhoneNumberWithoutSpace()
            if (areaBean != null) {
                phoneNumberWithoutSpace = areaBean?.code + "-" + phoneNumberWithoutSpace
            }
            return phoneNumberWithoutSpace!!
        }

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        Tracker.onItemSelected(parent, view, position, id)
        // Replaces the area set by getAreaList, changing the prefix in phoneNumber and the value
        // of pattern.
        areaBean = parent.getItemAtPosition(position) as InternationalBean
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    fun setOnPhoneNumInputChangeListener(onPhoneNumInputChangeListener: OnPhoneNumInputChangeListener?) {
        phoneNumInputChangeListener = onPhoneNumInputChangeListener
    }
}
