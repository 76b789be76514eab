/*
 * Shows a popup pinned to the top of the screen for a room invitation, with the inviter's avatar,
 * alias, an optional city and an ignore button that counts down. Construction sets up the window
 * and binds the views. show() then starts an RxJava countdown of ttl seconds, and its last tick
 * dismisses the popup. Accepting cancels the countdown and sends the invite request on the
 * activity's coroutine scope. Both the success and failure paths then dismiss the popup on the
 * main thread. The countdown subscription is the shared state, and dismiss() and window detach
 * clear it through cancelCountdown.
 */
package com.fv.live.room.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.repository.RoomControlRepository
import com.hf.baselib.bean.InviteEnterRoomMsg
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [desc]   收到用户邀请进入直播间的悬浮通知弹窗
 *          带 ttl 秒倒计时：倒计时结束自动关闭弹窗；点击接受时调用邀请进房接口
 *          倒计时绑定构造时传入的 Activity 的生命周期
 */
class InviteEnterRoomDialog(
    mActivity: FragmentActivity,
    inviteMsg: InviteEnterRoomMsg?
) : Dialog(mActivity, R.style.TopDialog) {

    private val inviteEnterRoomMsg: InviteEnterRoomMsg? = inviteMsg

    private val TAG = "InviteEnterRoomDialog"

    // 弱引用 Activity，避免强持有
    private val activityRef = WeakReference(mActivity)

    /**
     * Holds the running countdown subscription. It is null when none is active, so cancelCountdown
     * can be called any number of times.
     */
    private var countdownDisposable: Disposable? = null
    private var btnDisagree: TextView? = null
    private var inviteEnterRoomStartTime = 0L

    /** 初始化窗口样式 */
    private fun initWindow() {
        window?.apply {
            // requestFeature must run before the setContentView below, or the window throws.
            requestFeature(Window.FEATURE_NO_TITLE)
            // With these flags the popup never takes key focus, and touches outside it reach the
            // room screen behind it.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        setContentView(R.layout.dialog_invite_enter_room)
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
        val tvAccept = findViewById<TextView>(R.id.tv_accept)
        btnDisagree = findViewById(R.id.tv_disagree)
        val tvCity = findViewById<TextView>(R.id.tv_city)
        val ivIcon = findViewById<HFImageView>(R.id.iv_icon)

        btnDisagree?.setOnClickListener { v ->
            Tracker.onClick(v); cancelCountdown(); dismiss()
        }
        tvAccept.setOnClickListener { v ->
            Tracker.onClick(v)
            // Stopped first so the countdown cannot close the popup while the request runs; the
            // request handlers close it instead.
            cancelCountdown()
            
            // v6 统计
            V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.inviteEnterRoomClick())
            callInviteApi()
        }

        ivIcon.setImageURI(inviteEnterRoomMsg?.picuser)
        tvAlias.text = inviteEnterRoomMsg?.alias
        // The city line is filled and made visible only when the city is non-empty; otherwise it
        // keeps the visibility set in the layout.
        if (!inviteEnterRoomMsg?.city.isNullOrEmpty()) {
            tvCity?.text = "来自：${inviteEnterRoomMsg?.city}"
            tvCity?.visibility = View.VISIBLE
        }
    }

    /**
     * 调用邀请进房接口
     * 成功/失败均关闭弹窗；接口返回内容或业务错误信息时 toast 提示
     */
    private fun callInviteApi() {
        val uid = inviteEnterRoomMsg?.uid ?: ""
        // If the activity has been collected, there is no scope to launch in, so no request is
        // sent.
        val activity = activityRef.get() ?: return
        
        // The network call runs on IO inside the activity's lifecycleScope, and all UI work
        // switches back to Main.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val result = RoomControlRepository().inviteUserRecommend(uid)
                withContext(Dispatchers.Main) {
                    if (!result?.content.isNullOrEmpty()) {
                        Toaster.show(result?.content)
                    }
                    dismiss()
                }
            } catch (e: Exception) {
                HFLog.eToFile(TAG, "邀请进房接口失败: ${e.message}")
                withContext(Dispatchers.Main) {
                    // 业务错误给 toast 提示
                    if (e is HFServerException && !e.message.isNullOrEmpty()) {
                        Toaster.show(e.message)
                    }
                    dismiss()
                }
            }
        }
    }

    /** 开始 ttl 秒倒计时 */
    private fun startCountdown() {
        cancelCountdown()
        val ttl = inviteEnterRoomMsg?.ttl?.toLong() ?: 5L
        val activity = activityRef.get() ?: return

        // Emits 0..ttl, the first value at once and then one per second. With the default ttl of 5
        // the label goes from 5s to 0s, and the popup closes about 5 seconds after it is shown. A
        // ttl of 0 emits a single 0 and closes at once.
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
        btnDisagree?.text = "忽略(${remaining}s)"
        HFLog.d(TAG, "倒计时 $remaining")
        if (remaining == 0L && isShowing) {
            HFLog.d(TAG, "倒计时，自动关闭Dialog")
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
        val activity = activityRef.get()
        // Nothing is shown over a finishing activity. A cleared reference still lets the popup
        // show, but startCountdown then returns without starting a countdown.
        if (activity != null && activity.isFinishing) return
        
        super.show()
        
        // v6 统计
        V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.inviteEnterRoomDialogShow())
        startCountdown()

        // 记录 Dialog 显示开始时间
        inviteEnterRoomStartTime = System.currentTimeMillis()
    }

    override fun dismiss() {
        cancelCountdown()
        super.dismiss()
    }

    override fun onDetachedFromWindow() {
        cancelCountdown()
        super.onDetachedFromWindow()
    }

    /**
     * Placed after every property initializer because Kotlin runs them in source order. Placed
     * above them, initViews would read a null inviteEnterRoomMsg, and the later btnDisagree = null
     * would wipe out the view it had just found.
     */
    init {
        initWindow()
    }
}
