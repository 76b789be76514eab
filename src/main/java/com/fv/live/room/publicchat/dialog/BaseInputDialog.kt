/*
 * Base for full-width, bottom-anchored input dialogs whose keyboard opens together with the
 * dialog. Window setup runs first, followed by the subclass hooks in a fixed order, so each hook
 * can rely on the results of the earlier ones.
 */
package com.fv.live.room.publicchat.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.fv.live.room.R

abstract class BaseInputDialog(val mContext: FragmentActivity): Dialog(mContext,R.style.inputDialogStyle) {

    var mInputManager:InputMethodManager? = null

    /**
     * These hooks run while the superclass is being constructed, before any subclass property
     * initializers have run.
     */
    init {
        configureWindow()
        setContentView(initContentView())
        initView()
        initData()
        adObserver()
        initListener()
    }

    private fun configureWindow() {
       mInputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The soft keyboard resizes the window and is always shown when the dialog gains focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val wlp: WindowManager.LayoutParams = window!!.attributes

        window?.decorView?.setPadding(0, 0, 0, 0)
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = wlp
        wlp.gravity = Gravity.BOTTOM
    }

    abstract fun initContentView():View

    abstract fun initView()

    abstract fun adObserver()

    abstract fun initData()

    abstract fun initListener()
}
