/*
 * Shows a full-width invite banner at the top of the screen that opens another user's room when
 * tapped and closes itself on a timer. The constructor configures the window, inflates the layout
 * and binds the avatar, alias and click handlers. Each show sends a display statistic, reports the
 * invite on an IO coroutine and starts a countdown. timerDisposable is cleared through
 * cancelCountdown on every exit: close tap, card tap, timeout, dismiss and detach.
 */
package com.fv.live.room.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.repository.RoomControlRepository
import com.hf.baselib.bean.InviteEnterRoomMsg
import com.hf.baselib.utils.IntentUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * IM邀请进房间 Dialog（贴顶显示）
 *
 * 上报
 * 显示的时候上报后台一次
 *
 * 消失的方式
 * 点击
 * 关闭
 * 时间到
 */
class IMInviteEnterRoomDialog(
    mActivity: FragmentActivity,
    private val inviteMsg: InviteEnterRoomMsg?
) : Dialog(mActivity, R.style.TopDialog) {

    private val logTag = "IMInviteEnterRoomDialog"

    /**
     * Null whenever no countdown is pending; startCountdown cancels any old timer first, so only
     * one runs at a time.
     */
    private var timerDisposable: Disposable? = null

    /**
     * 宿主 Activity 的弱引用
     */
    private var activityRef: WeakReference<FragmentActivity> = WeakReference(mActivity)

    init {
        setupWindow()
    }

    private fun setupWindow() {
        // Must run before setContentView below, since Android rejects requestFeature once content
        // has been added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A not-focusable window leaves input focus with the window behind, so the banner does not
        // take it from the screen underneath.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        setContentView(R.layout.dialog_im_invite_enter_room)
        setCanceledOnTouchOutside(false)

        window?.let { win ->
            val params = win.attributes
            params.gravity = Gravity.TOP
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            win.attributes = params
        }

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setWindowAnimations(R.style.TopDialogAnimation)

        bindViews()
    }

    private fun bindViews() {
        val tvAlias = findViewById<TextView>(R.id.tv_alias)
        val ivIcon = findViewById<HFImageView>(R.id.iv_icon)
        val cardView = findViewById<CardView>(R.id.card_view)
        val ivClose = findViewById<ImageView>(R.id.iv_close)

        ivClose.setOnClickListener {
            Tracker.onClick(it)
            cancelCountdown()
            dismiss()
        }
        cardView.setOnClickListener {
            Tracker.onClick(it)
            cancelCountdown()
            V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.imInviteEnterRoomClick())
            dismiss()
            IntentUtils.startRoomWatchActivity(inviteMsg?.uid, inviteMsg?.rid)
        }

        ivIcon.setImageURI(inviteMsg?.picuser)
        tvAlias.text = inviteMsg?.alias
    }

    override fun show() {
        val activity = activityRef.get()
        // Only a known finishing activity blocks the show; if the reference was cleared, the
        // dialog still shows.
        if (activity != null && activity.isFinishing) {
            return
        }
        super.show()
        V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.imInviteEnterRoomDialogShow())
        reportInvite()
        startCountdown()
    }

    /**
     * 上报邀请进房
     */
    private fun reportInvite() {
        val targetUid = inviteMsg?.uid
        val rid = inviteMsg?.rid
        val activity = activityRef.get()
        // Reporting is skipped unless uid, rid and the activity are all present; a failure is only
        // logged and does not touch the dialog.
        if (targetUid != null && rid != null && activity != null) {
            // 在 IO 线程执行上报
            activity.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val repository = RoomControlRepository()
                    repository.reportUserRecommend(targetUid, rid)
                } catch (e: Exception) {
                    HFLog.e(logTag, "上报邀请进房失败: ${e.message}")
                }
            }
        }
    }

    /**
     * 启动倒计时，时间到自动关闭 Dialog
     */
    private fun startCountdown() {
        cancelCountdown()
        // ttl is read as seconds, e.g. ttl 8 gives an 8 second timer; a missing ttl or message
        // falls back to 5.
        val timerSeconds = inviteMsg?.ttl?.toLong() ?: 5L
        val activityInstance = activityRef.get()
        // The one-shot timer delivers on the main thread and is bound to the activity through
        // bindLifecycle; without a live activity no timer starts.
        activityInstance?.let { activity ->
            timerDisposable = Observable.timer(timerSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindLifecycle(activity))
                .subscribe({ dismissDialog(it) }, { showError(it) })
        }
    }

    /**
     * 取消倒计时，清空计时器引用
     */
    private fun cancelCountdown() {
        // Can be called repeatedly: a null or already disposed timer is left alone and the field
        // is just cleared.
        if (timerDisposable?.isDisposed == false) {
            timerDisposable?.dispose()
        }
        timerDisposable = null
    }

    /**
     * 倒计时结束回调，自动关闭 Dialog
     *
     * @param number 计时器发出的值
     */
    private fun dismissDialog(number: Long) {
        HFLog.d(logTag, "倒计时结束，自动关闭Dialog")
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * 倒计时异常回调，打印错误日志
     *
     * @param e 异常对象
     */
    private fun showError(e: Throwable) {
        HFLog.e(logTag, "倒计时异常 ${e.message}")
    }

    /**
     * 关闭 Dialog 时停止倒计时
     */
    override fun dismiss() {
        // Cancelling here also covers dismissals that come from the base Dialog, such as a back
        // press.
        cancelCountdown()
        super.dismiss()
    }

    /**
     * 当 Dialog 从窗口分离时停止倒计时
     */
    override fun onDetachedFromWindow() {
        // Covers the window being removed without dismiss, so the timer does not outlive it.
        cancelCountdown()
        super.onDetachedFromWindow()
    }
}
