/*
 * Shows a tip pinned to the top of the screen for a new user entering the room: an avatar, an
 * alias and a message in which the colorMsg part is drawn in a highlight color. Construction
 * inflates the layout and binds the views from msgData. show() starts a countdown of ttl seconds
 * that is written into the confirm button, and the last tick dismisses the tip. The close icon,
 * the confirm button and window detach all end in dismiss or cancelCountdown, which clear the
 * shared subscription.
 */
package com.fv.live.room.dialog

import android.app.Dialog
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.NewUserRewardTipsMsg
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 新用户进房提示弹窗
 */
class NewUserEnterRoomDialog(
    mActivity: FragmentActivity,
    msgData: NewUserRewardTipsMsg?
) : Dialog(mActivity, R.style.TopDialog) {

    private val TAG = "NewUserEnterRoomDialog"
    private val activityRef = WeakReference(mActivity)

    private var countdownDisposable: Disposable? = null
    private var btnConfirm: TextView? = null

    /**
     * Public and mutable, but the views are bound only once, in init. A later assignment only
     * changes the ttl read by the next show().
     */
    var msgData: NewUserRewardTipsMsg? = msgData


    private fun initWindow() {
        window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            // Only FLAG_NOT_FOCUSABLE is set here. requestFeature must still run before
            // setContentView.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        setContentView(R.layout.dialog_new_user_enter_room)
        setCanceledOnTouchOutside(false)
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.TOP
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(R.style.TopDialogAnimation)
        }
        initViews()
    }

    /** 初始化视图与点击事件 */
    private fun initViews() {
        val tvAlias = findViewById<TextView>(R.id.tv_alias)
        val tvMsg = findViewById<TextView>(R.id.tv_msg)
        btnConfirm = findViewById(R.id.tv_confirm)
        val ivIcon = findViewById<HFImageView>(R.id.iv_icon)
        val ivClose = findViewById<ImageView>(R.id.iv_close)

        ivClose.setOnClickListener { v ->
            Tracker.onClick(v)
            dismiss()
        }

        btnConfirm?.setOnClickListener { v ->
            Tracker.onClick(v)
            dismiss()
        }

        ivIcon.setImageURI(msgData?.picuser)
        tvAlias.text = msgData?.alias
        val msg = msgData?.msg ?: ""
        val highlightMsg = msgData?.colorMsg ?: ""
        // Draws the whole message in grey and the colorMsg part in pink-red. A null msg or
        // colorMsg is passed as an empty string.
        setTextWithHighlight(tvMsg, msg, highlightMsg, "#666666", "#ff4d78")
    }

    /**
     * 设置TextView的文本，并将其中指定文本高亮显示
     */
    fun setTextWithHighlight(
        textView: TextView?, originalText: String?, highlightText: String?, defaultColor: String, highlightColor: String
    ) {
        // If any input is null, the TextView is left untouched.
        if (textView == null || originalText == null || highlightText == null) {
            return
        }
        
        val spannableString = SpannableString(originalText)
        
        // 设置整个文本的默认颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(defaultColor)),
            0, originalText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Only the first occurrence is highlighted. For originalText "Get 100 coins" and
        // highlightText "100", startIndex is 4 and endIndex is 7, so characters 4 to 6 are
        // colored. With no match the text keeps only the default color.
        val startIndex = originalText.indexOf(highlightText)
        if (startIndex != -1) {
            val endIndex = startIndex + highlightText.length
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(highlightColor)),
                startIndex, endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannableString
    }

    /** 开始 ttl 秒倒计时 */
    private fun startCountdown() {
        cancelCountdown()
        val ttl = msgData?.ttl?.toLong() ?: 5L
        val activity = activityRef.get() ?: return

        // Emits 0..ttl, one value per second starting at once. With the default ttl of 5 the
        // button counts from 5s down to 0s, and the tip closes after about 5 seconds.
        countdownDisposable = Observable.intervalRange(0, ttl + 1, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(activity))
            .subscribe(
                { count -> onCountdownTick(ttl, count) },
                { e -> onCountdownError(e) }
            )
    }

    /** 倒计时回调 */
    private fun onCountdownTick(ttl: Long, count: Long) {
        val remaining = ttl - count
        btnConfirm?.text = "确定 (${remaining}s)"
        if (remaining == 0L && isShowing) {
            dismiss()
        }
    }

    /** 倒计时异常 */
    private fun onCountdownError(e: Throwable) {
        HFLog.e(TAG, "倒计时异常 ${e.message}")
    }

    /** 取消倒计时 */
    private fun cancelCountdown() {
        if (countdownDisposable != null && countdownDisposable?.isDisposed == false) {
            countdownDisposable?.dispose()
        }
        countdownDisposable = null
    }

    override fun show() {
        // If the activity reference has been collected, the tip is never shown. A finishing
        // activity also blocks it.
        if (activityRef.get() != null) {
            val activity = activityRef.get()
            if (activity != null && activity.isFinishing) return

            super.show()
            startCountdown()
        }
    }

    override fun dismiss() {
        cancelCountdown()
        super.dismiss()
    }

    /**
     * Cancels the countdown even when the window goes away without dismiss() being called.
     */
    override fun onDetachedFromWindow() {
        cancelCountdown()
        super.onDetachedFromWindow()
    }

    /**
     * Runs after every property initializer, so msgData and the null default of btnConfirm are set
     * before initViews reads msgData and assigns btnConfirm.
     */
    init {
        initWindow()
    }
}
