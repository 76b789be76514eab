/*
 * Wraps a password field's trailing controls. It inflates a layout holding a clear button and a
 * show/hide CheckBox, and relays taps to an OnHideOrDisplayListener. Both constructors inflate and
 * bind the views at once, so hideCleanTag() and showCleanTag() are usable right after
 * construction. The show/hide handler is attached to this whole frame rather than to the CheckBox;
 * it flips the box itself, swaps its icon and reports the new checked state.
 */
package com.hf.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.applog.tracker.Tracker
import com.hf.usercenter.R

class HideOrDisplayThePasswordView : FrameLayout {
    companion object {
        private fun onCleanClick(hideOrDisplayThePasswordView: HideOrDisplayThePasswordView?, view: View?) {
            Tracker.onClick(view)
            hideOrDisplayThePasswordView?.listener?.clickCleanButton()
        }

        private fun onToggleClick(hideOrDisplayThePasswordView: HideOrDisplayThePasswordView?, view: View?) {
            Tracker.onClick(view)
            // The toggle and icon change happen even with no listener set; only the notification
            // depends on one.
            hideOrDisplayThePasswordView!!.showToggle!!.let {
                it.toggle()
                if (it.isChecked) {
                    it.setBackgroundDrawable(hideOrDisplayThePasswordView.context.resources
                            .getDrawable(R.drawable.icon_password_show_on))
                } else {
                    it.setBackgroundDrawable(hideOrDisplayThePasswordView.context.resources
                            .getDrawable(R.drawable.icon_password_show_off))
                }
                if (hideOrDisplayThePasswordView.listener != null && hideOrDisplayThePasswordView.showToggle != null)
                    hideOrDisplayThePasswordView.listener?.isShowPassword(hideOrDisplayThePasswordView.showToggle!!.isChecked)
            }
        }
    }

    private lateinit var context: Context
    private var passwordLayout: View? = null
    private var cleanButton: ImageView? = null
    private var showToggle: CheckBox? = null
    private var listener: OnHideOrDisplayListener? = null

    constructor(context: Context) : super(context) {
        this.context = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initView()
    }

    private fun bindViews() {
        cleanButton = findViewById(R.id.iv_clean_password)
        showToggle = findViewById(R.id.iv_show_or_hide_password)
    }

    fun hideCleanTag() {
        // INVISIBLE keeps the button's space in the layout, so the neighbouring controls do not
        // shift.
        cleanButton!!.visibility = INVISIBLE
    }

    fun showCleanTag() {
        cleanButton!!.visibility = VISIBLE
    }

    fun initView() {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // inflated layout becomes this frame's only child.
        passwordLayout = inflater.inflate(R.layout.authorization_view_hide_or_display,
                this, false)
        addView(passwordLayout)
        bindViews()
        setListeners()
    }

    private fun setListeners() {
        cleanButton?.setOnClickListener {
            onCleanClick(this, it) }
        if (showToggle != null) {
            // The listener is registered on the frame, so a tap anywhere on it that no child
            // consumes flips the toggle; the clear button consumes its own taps.
            setOnClickListener { view -> onToggleClick(this, view) }
        }
    }

    interface OnHideOrDisplayListener {
        fun isShowPassword(isShow: Boolean)

        fun clickCleanButton()
    }

    fun setOnHideOrDisplayListener(onHideOrDisplayListener: OnHideOrDisplayListener?) {
        listener = onHideOrDisplayListener
    }

}
