/*
 * Shows a full-width bottom input bar where the user types an identifier and sends a connect
 * invite through ConnectSequenceViewModel. The binding is inflated at construction, attached in
 * onCreate and the window is resized on each start. showDialog focuses the field and opens the
 * keyboard after a short timer. That timer's disposable is shared with dismiss, so a pending
 * keyboard request is cancelled when the dialog closes. Sending trims the text, ignores empty
 * input, invites, then dismisses.
 */
package com.fv.live.connectseat.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.connectseat.databinding.ConnectSearchUserLayoutBinding
import com.fv.live.connectseat.viewmodel.ConnectSequenceViewModel
import com.hf.baselib.R
import com.hf.baselib.utils.DensityUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 搜索发起连线的用户
 */
class SearchConnectUserDialog(
    activity: Activity,
    var connectSequenceViewModel: ConnectSequenceViewModel
) :
    Dialog(activity, R.style.Transparent_OutClose_NoTitle) {
    /**
     * Pending keyboard timer; replaced in showDialog and disposed in dismiss.
     */
    private var timerDisposable: Disposable? = null
    var mContentView: View
    var mBinding: ConnectSearchUserLayoutBinding

    init {
        mBinding = ConnectSearchUserLayoutBinding.inflate(LayoutInflater.from(context))
        mContentView = mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mContentView)
        bindListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs after the content is set, so these attributes override the theme's window defaults.
        adjustWindow()
    }

    fun adjustWindow() {
        val window = window ?: return
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // Fixed 50dp height converted to pixels; width spans the screen, anchored to the bottom.
        attributes.height = DensityUtil.dip2px(50f)
        window.attributes = attributes
        window.setBackgroundDrawableResource(com.fv.live.connectseat.R.color.color_f8f8f8)
    }

    fun showDialog() {
        // Skips the focus and timer steps when already visible.
        if (isShowing) {
            return
        }
        show()
        mBinding.etAnchorNo.isFocusable = true
        mBinding.etAnchorNo.isFocusableInTouchMode = true
        mBinding.etAnchorNo.requestFocus()
        // Cancels an earlier timer so only one keyboard request is pending.
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        // Open the soft keyboard shortly after the dialog is shown
        timerDisposable =
            Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val imm =
                        mBinding.etAnchorNo.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(mBinding.etAnchorNo, 0)
                }
    }

    fun bindListeners() {
        mBinding.tvCall.setOnClickListener {
            Tracker.onClick(it)
            sendInvite()
        }

        mBinding.ivClean.setOnClickListener {
            Tracker.onClick(it)
            mBinding.etAnchorNo.text.clear()
        }

        mBinding.etAnchorNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only when non-whitespace text remains; "  " hides it.
                val content = s?.trim().toString()
                if (content.isEmpty()) {
                    mBinding.ivClean.visibility = View.INVISIBLE
                } else {
                    mBinding.ivClean.visibility = View.VISIBLE
                }
            }

        })
    }

    fun sendInvite() {
        val item = mBinding.etAnchorNo.text.toString()
        var st = 0
        // Trims characters <= ' ' from both ends. For " 123 ": st moves to 1, '1' switches to
        // scanning the end, et drops from 4 to 3, giving "123".
        var et = item.length - 1
        var isAnchor = false
        // Trim leading and trailing whitespace/control characters
        while (st <= et) {
            val v = if (isAnchor) et else st
            val ends = item[v] <= ' '

            if (!isAnchor) {
                if (!ends) {
                    isAnchor = true
                } else {
                    st++
                }
            } else {
                if (!ends) {
                    break
                }
                et--
            }
        }
        // Empty input leaves et at -1, so this yields an empty string.
        val roomUid = item.subSequence(st, et + 1).toString()
        // Whitespace-only input returns here, sending nothing and keeping the dialog open.
        if (TextUtils.isEmpty(roomUid))return
        connectSequenceViewModel.inviteLianMai(roomUid)
        dismissIfShowing()
    }

    fun dismissIfShowing() {
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Covers every dismissal path, including back press or outside tap, so no keyboard is
     * requested for a closed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        timerDisposable?.let {
            if (!it.isDisposed)it.dispose()
        }
    }
}
