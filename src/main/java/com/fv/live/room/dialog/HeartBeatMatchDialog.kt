/*
 * Top-of-screen dialog that shows an incoming match notice with an avatar, an alias and a message
 * in which "[立即接受]" is highlighted. Close and "先不了" refuse the match through the activity-scoped
 * HomeCrushChallengeViewModel, and accept accepts it; each path also sends a statistics event.
 * show starts a countdown of ttl seconds, or 5 if ttl is null, on the disagree button, and at zero
 * the dialog closes itself and reports an "auto" rejection. The window is set up in init, before
 * the dialog is shown, and dismiss and detach both stop the countdown.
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
import androidx.lifecycle.ViewModelProvider
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.viewmodel.HomeCrushChallengeViewModel
import com.hf.baselib.bean.HeartBeatMatchNoticeMsg
import com.hf.baselib.volcanoengine.event.CrushChallengeStatisticEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class HeartBeatMatchDialog(mActivity: FragmentActivity,  var matchNoticeMsg: HeartBeatMatchNoticeMsg?) :
    Dialog(mActivity, R.style.TopDialog) {

    /**
     * The weak reference keeps the dialog from holding the activity, and show and startCountdown
     * do nothing once the activity is gone.
     */
    private val activityRef = WeakReference(mActivity)
    private var disagreeButton: TextView? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Set in show; accept subtracts it to report how long the user waited.
     */
    private var showTime: Long = 0
    private val viewModel by lazy {
        // Scoped to the activity, so other users of the same activity share this view model
        // instance.
        ViewModelProvider(mActivity).get(HomeCrushChallengeViewModel::class.java)
    }
    private val logTag = "HeartBeanMatchDialog"

    init {
        setupWindow()
        initState()
    }

    fun initState() {

    }

    fun setupWindow() {
        // requestFeature must run before setContentView, or Android throws, so it comes first.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A window that can't take focus leaves key input with the screen below, and touches
        // outside the dialog go through to it.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        setContentView(R.layout.dialog_heart_beat_match)
        // Outside taps do not close the dialog; only the buttons or the timer do.
        setCanceledOnTouchOutside(false)

        // 设置窗口位置和尺寸
        val params = window?.attributes
        params?.gravity = Gravity.TOP
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        // The changed attributes take effect only when they are assigned back to the window.
        window?.attributes = params
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // 设置动画
        window?.setWindowAnimations(R.style.TopDialogAnimation)

        // 绑定视图
        bindViews()
    }

    fun bindViews() {
        val tvAlias = findViewById<TextView>(R.id.tv_alias)
        val tvMsg = findViewById<TextView>(R.id.tv_msg)
        val tvAccept = findViewById<TextView>(R.id.tv_accept)
        disagreeButton = findViewById<TextView>(R.id.tv_disagree)
        val ivIcon = findViewById<HFImageView>(R.id.iv_icon)

        // 关闭按钮
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            Tracker.onClick(it)
            // Unlike the disagree button, close refuses even when the message, matchId or joinTime
            // is null.
            viewModel.refuseHeartMatch(matchNoticeMsg?.matchId, matchNoticeMsg?.joinTime)
            cancelCountdown()
            dismiss()
            V6StatisticProxy.sendV6StatisticsEvent(
                CrushChallengeStatisticEvent.matchRejectClickEvent(
                    module = "match",
                    inviterId = matchNoticeMsg?.uid,
                    rejectType = "manual"
                )
            )
        }

        // 先不了按钮
        disagreeButton?.setOnClickListener {
            Tracker.onClick(it)
            // The disagree button does nothing unless the message, matchId and joinTime are all
            // present.
            if (matchNoticeMsg != null && !matchNoticeMsg!!.matchId.isNullOrEmpty() && !matchNoticeMsg!!.joinTime.isNullOrEmpty()) {
                viewModel.refuseHeartMatch(matchNoticeMsg?.matchId, matchNoticeMsg?.joinTime)
                cancelCountdown()
                dismiss()
                V6StatisticProxy.sendV6StatisticsEvent(
                    CrushChallengeStatisticEvent.matchRejectClickEvent(
                        module = "match",
                        inviterId = matchNoticeMsg?.uid,
                        rejectType = "manual"
                    )
                )
            }
        }

        // 接受按钮
        tvAccept.setOnClickListener {
            Tracker.onClick(it)
            // Milliseconds since show; for example, shown at 1000 and tapped at 4500 sends "3500".
            val maiDu = System.currentTimeMillis() - showTime
            V6StatisticProxy.sendV6StatisticsEvent(
                CrushChallengeStatisticEvent.matchAcceptClickEvent(
                    module = "match",
                    inviterId = matchNoticeMsg?.uid,
                    waitTime = maiDu.toString()
                )
            )
            viewModel.acceptHeartMatch(matchNoticeMsg?.matchId, matchNoticeMsg?.joinTime)
            cancelCountdown()
            dismiss()
        }

        ivIcon.setImageURI(matchNoticeMsg?.picuser)
        tvAlias.text = matchNoticeMsg?.alias
        setTextWithHighlight(tvMsg, matchNoticeMsg?.msg, "[立即接受]", "#666666", "#ff4d78")
    }


    fun setTextWithHighlight(
        textView: TextView?, originalText: String?, highlightText: String?,
        defaultColor: String, highlightColor: String
    ) {
        // The method returns without changing the view if any input is null.
        if (textView == null || originalText == null || highlightText == null) return
        val spannableString = SpannableString(originalText)
        // 设置默认颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(defaultColor)),
            0, originalText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 查找并设置高亮颜色
        val startIndex = originalText.indexOf(highlightText)
        if (startIndex != -1) {
            val endIndex = startIndex + highlightText.length
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(highlightColor)),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
    }

    override fun show() {
        // Nothing is shown and no timer starts if the activity has been collected or is finishing.
        if (activityRef.get() != null) {
            if (activityRef.get()?.isFinishing == true) {
                return
            }
            super.show()
            startCountdown()
            showTime = System.currentTimeMillis()
        }
    }

    /**
     * 开始倒计时
     */
    fun startCountdown() {
        // Clearing any earlier timer stops a repeated show from running two countdowns.
        cancelCountdown()
        val tm:Long = matchNoticeMsg?.ttl?.toLong() ?: 5L
        activityRef.get()?.let { activity ->
            countdownDisposable = Observable.intervalRange(
                0, // 起始值
                tm + 1, // 次数
                0L, // 延迟时间
                1, // 间隔时长
                TimeUnit.SECONDS // 时间单位
            )
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindLifecycle(activity))
                .subscribe(
                    { count ->
                        // 每次回调时更新UI
                        val remainingTime = tm - count
                        disagreeButton?.text = "先不了 (${remainingTime}s)"
                        HFLog.d(logTag, "倒计时 $remainingTime")
                        // The dialog closes only at zero, and only if it is still showing; dismiss
                        // also disposes this subscription.
                        if (remainingTime == 0L && isShowing) {  //时间到 页面还在显示，自动关闭
                            HFLog.d(logTag, "倒计时，自动关闭Dialog ")
                            dismiss()
                            V6StatisticProxy.sendV6StatisticsEvent(
                                CrushChallengeStatisticEvent.matchRejectClickEvent(
                                    module = "match",
                                    inviterId = matchNoticeMsg?.uid,
                                    rejectType = "auto"
                                )
                            )
                        }
                    },
                    { e ->
                        HFLog.e(logTag, "倒计时异常 ${e.message}")
                    }
                )
        }
    }

    /**
     * 取消倒计时
     */
    fun cancelCountdown() {
        // Only a live subscription is disposed and logged; the field is cleared either way.
        countdownDisposable?.takeIf { !it.isDisposed }?.let {
            it.dispose()
            HFLog.d(logTag, "手动取消倒计时")
        }
        countdownDisposable = null
    }

    override fun onDetachedFromWindow() {
        // Detaching without dismiss, such as when the window goes away, also stops the timer.
        cancelCountdown()
        super.onDetachedFromWindow()
    }

    override fun dismiss() {
        // The timer stops on every close path, including the timer's own auto-close.
        cancelCountdown() // 确保倒计时被取消
        super.dismiss()
    }
}
