/*
 * Shows a six-digit code as six boxes fed by one hidden EditText. Each typed or pasted character
 * is moved from the EditText into the codes list and the EditText is emptied. refreshCodes then
 * redraws the boxes, highlights the next divider and notifies the listener. The delete key removes
 * the last entry; reaching six entries reports the joined code through onSucess, and any other
 * change calls onInput.
 */
package com.hf.login.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.hf.usercenter.R
import java.lang.ref.WeakReference

class LoginPhoneCodeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    RelativeLayout(context, attributeSet) {

    interface OnInputListener {
        fun onInput()
        fun onSucess(code: String)
    }

    private lateinit var etCode: EditText

    private val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private val codeViews = arrayOfNulls<TextView>(6)
    private val dividerViews = arrayOfNulls<View>(6)
    private val codes = ArrayList<String>()
    /**
     * Both divider colours share this default, so the next-slot highlight only stands out when the
     * layout sets colorFocus or colorDefault.
     */
    private var defaultColor = Color.parseColor("#32a852")
    private var focusColor = Color.parseColor("#32a852")
    private var textColor = Color.parseColor("#222222")
    /**
     * Held weakly, so the caller must keep its own reference to the listener or it stops receiving
     * calls.
     */
    private var listener: WeakReference<OnInputListener>? = null
    fun setOnInputListener(l: OnInputListener?) {
        if (l != null) {
            listener = WeakReference(l)
        } else {
            listener = null
        }
    }

    fun getOnInputListener() = listener?.get()

    init {
        // Attributes are read before initViews because bindViews applies textColor as it binds the
        // boxes; recycle returns the typed array.
        val arg = context.obtainStyledAttributes(attributeSet, R.styleable.LoginPhoneCodeView)
        defaultColor = arg.getColor(R.styleable.LoginPhoneCodeView_colorDefault, defaultColor)
        focusColor = arg.getColor(R.styleable.LoginPhoneCodeView_colorFocus, focusColor)
        textColor = arg.getColor(R.styleable.LoginPhoneCodeView_colorText, textColor)
        arg.recycle()
        initViews()
    }

    private fun initViews() {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_phone_code_input, this)
        bindViews(root)
        setupListeners()
    }

    fun getPhoneCode() = codes.joinToString(separator = "")
    private fun bindViews(view: View) {
        val ids = listOf(
            R.id.tv_code1,
            R.id.tv_code2,
            R.id.tv_code3,
            R.id.tv_code4,
            R.id.tv_code5,
            R.id.tv_code6
        )
        val dividerIds = listOf(
            R.id.v1,
            R.id.v2,
            R.id.v3,
            R.id.v4,
            R.id.v5,
            R.id.v6
        )
        // Index i of codeViews and dividerViews matches box i, which the refresh loops rely on.
        repeat(6) {
            codeViews[it] = view.findViewById(ids[it])
            codeViews[it]?.setTextColor(textColor)
        }
        repeat(6) {
            codeViews[it] = view.findViewById(ids[it])
        }
        repeat(6) {
            dividerViews[it] = view.findViewById(dividerIds[it])
        }
        etCode = view.findViewById(R.id.et_code)
    }

    /**
     * 处理底部线条的颜色
     * 当前聚焦的如果未输入数量与当前位置相同的则设置为聚焦颜色
     * 其余设置为默认颜色
     */
    private fun updateDividers() {
        // The divider at index codes.size marks the next box to fill. With 2 entries, divider 2
        // gets focusColor; with 6, none matches and all take defaultColor.
        dividerViews.forEachIndexed { index, view ->
            view?.setBackgroundColor(if (index == codes.size) focusColor else defaultColor)
        }
    }

    /**
     * 刷新验证码View
     */
    private fun refreshCodes() {
        codeViews.forEachIndexed { index, textView ->
            textView?.text = if (index < codes.size) {
                //如果当前codes中有
                codes[index]
            } else {
                ""
            }
        }
        updateDividers()
        notifyInput()
    }

    private fun notifyInput() {

        // Called after every change, including deletes and clearInput, so onSucess can fire again
        // after a delete and a re-entry.
        listener?.get()?.run {
            if (codes.size == 6) {
                onSucess(getPhoneCode())
            } else {
                onInput()
            }
        }
    }

    private fun setupListeners() {
        etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s!= null && s.isNotEmpty()){
                    // A six-character paste into an empty list fills every box at once. Otherwise
                    // characters are appended until there are six, so with 2 stored, pasting 12345
                    // adds 1234 and drops the 5.
                    if (s.length == 6 && codes.isEmpty()){
                        codes.clear()
                        repeat(s.length){
                            codes.add(s.subSequence(it,it+1).toString())
                        }
                        refreshCodes()
                    }else if (codes.size<6){
                        s.forEach { if (codes.size < 6) codes.add(it.toString()) }
                        refreshCodes()
                    }
                    // Emptying the field makes each new character arrive on its own; the callback
                    // this triggers sees empty text and is ignored by the check above.
                    etCode.setText("")
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        etCode.setOnKeyListener { v, keyCode, event ->
            handleKeyDown(keyCode,event)
        }
    }

    /**
     * Consumes a delete key-down only when something was removed; otherwise it returns false so
     * the EditText handles the key.
     */
    private fun handleKeyDown(i: Int, event: KeyEvent) : Boolean {
        if (i == KeyEvent.KEYCODE_DEL){
            if (event.action == KeyEvent.ACTION_DOWN){
                if (codes.isNotEmpty()){
                    codes.removeAt(codes.size -1)
                    refreshCodes()
                    return true
                }
            }
        }
        return false
    }

    fun showKeyboard() {
        // Focus comes first because the input method shows the keyboard for the focused view.
        etCode.requestFocus()
        inputMethodManager.showSoftInput(etCode, InputMethodManager.SHOW_IMPLICIT)
    }

    fun clearInput(){
        // Clears the list and notifies onInput before emptying the field, whose change the watcher
        // then ignores.
        codes.clear()
        refreshCodes()
        etCode.setText("")
    }

}
