/*
 * A gift button that sends on a tap or while held, shows the gift image and count, and runs a ring
 * countdown after each accepted send. Releasing within 500 ms sends once, and holding sends
 * repeatedly from 600 ms on, at a rate read from the stored frequency limit. Each send asks the
 * listener, and only a true answer vibrates, refills the ring and starts its 25 ms ticker, which
 * calls reset when the ring drains. Leaving the window releases the subscriptions.
 */
package com.fv.live.room.widget

import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import autodispose2.AutoDispose

import com.fv.live.giftanim.view.GroupProgressView
import com.fv.live.room.R
import com.hf.baselib.provider.AutoDisposeViewProvider
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.imageload.HFImageView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class QuickSendGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Returning true marks the send as accepted and restarts the ring countdown.
     */
    interface OnQuickSendListener {
        fun onQuickSend(isContinuous: Boolean): Boolean
    }

    companion object {
        // 进度条最大值（200 次进度，每次 25ms 递减，从 100% 降到 0%，总共耗时约 5s）
        private const val maxProgress = 200
    }

    private val giftImage: HFImageView
    private val countText: TextView
    private val progressView: GroupProgressView
    private var quickSendListener: OnQuickSendListener? = null

    private var lastTouchTime = 0L
    private var repeatDisposable: Disposable? = null
    /**
     * True while the ring ticker runs, so a refill reuses that ticker instead of starting a second
     * one.
     */
    private var isRepeating = false
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    /**
     * Ticks left in the ring countdown, running from maxProgress down to 0.
     */
    private var progress = maxProgress

    private val disposables = CompositeDisposable()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_quick_send_gift, this, true)

        giftImage = findViewById(R.id.quick_gift_image)
        countText = findViewById(R.id.quick_gift_count)
        progressView = findViewById(R.id.quick_progress)

        progressView.setProgressView(
            Color.TRANSPARENT,
            Color.parseColor("#FF4D78"),
            1.5f
        )

        setupTouchListener()
    }

    private fun resetProgress() {
        progress = maxProgress
        GroupProgressView.setProgress(progressView, 100)
    }

    fun bindGift(imgUrl: String?, num: Int) {
        giftImage.setImageURI(imgUrl)
        setCount(num)
    }

    /**
     * clear, unlike dispose, stops the ticker but leaves the container able to accept the next
     * one.
     */
    fun reset() {
        isRepeating = false
        GroupProgressView.setProgress(progressView, 0)
        disposables.clear()
    }

    /** “按住”后的触控重复发送 */
    private fun setupTouchListener() {
        // 按住后重复发送间隔：对应 key_gift_send_frequency_num_limit（每秒允许发送次数）
        val sendFrequencyPerSecond = HFKVStore.getInt("key_gift_send_frequency_num_limit", 2).coerceAtLeast(1)
        // The default of 2 sends per second gives 500 ms, and 3 gives 333 ms; the floor of 1 keeps
        // the division away from zero.
        val repeatInterval: Long = 1000L / sendFrequencyPerSecond

        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A hidden button still consumes the touch but sends nothing.
                    if (visibility != View.VISIBLE) return@setOnTouchListener true
                    lastTouchTime = System.currentTimeMillis()
                    // 只有按住时才连续发送
                    repeatDisposable?.takeIf { !it.isDisposed }?.dispose()
                    // The 600 ms delay leaves room for a tap, and AutoDispose ties the
                    // subscription to this view's lifecycle.
                    repeatDisposable = Observable.interval(
                            600,
                            repeatInterval,
                            TimeUnit.MILLISECONDS
                        ).observeOn(AndroidSchedulers.mainThread())
                        .to(AutoDispose.autoDisposable(AutoDisposeViewProvider(this)))
                        .subscribe { dispatchSend(true) }
                }

                MotionEvent.ACTION_UP -> onPressEnd()
                // A cancelled gesture stops repeating without the tap send that ACTION_UP may do.
                MotionEvent.ACTION_CANCEL -> repeatDisposable?.takeIf { !it.isDisposed }?.dispose()
            }
            true
        }
    }

    private fun onPressEnd() {
        val pressDuration = System.currentTimeMillis() - lastTouchTime
        // A press of 501 to 599 ms sends nothing, being too long for a tap and released before the
        // first repeat; a hold past 600 ms gets no extra send here.
        if (pressDuration <= 500) {
            dispatchSend(false)
        }
        repeatDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    private fun dispatchSend(isContinuousSend: Boolean) {
        if (quickSendListener?.onQuickSend(isContinuousSend) == true) {
            // A 35 ms buzz confirms the accepted send.
            vibrator?.takeIf { it.hasVibrator() }?.vibrate(35)
            resetProgress()
            startProgressAnimation()
        }
    }

    private fun startProgressAnimation() {
        if (isRepeating) return
        isRepeating = true

        disposables.add(
            Observable.interval(25, 25, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (progress > 0) {
                        // The first tick shows 100 percent, and at progress 150 the ring shows 75.
                        // When the count reaches 0, reset empties the ring and stops the ticker.
                        GroupProgressView.setProgress(progressView, (progress.toFloat() / maxProgress * 100).toInt())
                        progress--
                        if (progress == 0) {
                            reset()
                        }
                    }
                }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * After dispose the composite disposes anything added later, so this instance cannot run the
     * ring ticker again.
     */
    fun release() {
        isRepeating = false
        repeatDisposable?.takeIf { !it.isDisposed }?.dispose()
        if (!disposables.isDisposed) {
            disposables.dispose()
            disposables.clear()
        }
    }

    fun setCount(num: Int) {
        if (num <= 0) {
            // INVISIBLE keeps the badge's space, so the layout does not shift when the count is 0
            // or negative.
            countText.visibility = INVISIBLE
        } else {
            countText.visibility = VISIBLE
            countText.text = num.toString()
        }
    }

    fun setOnQuickSendListener(l: OnQuickSendListener?) {
        quickSendListener = l
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Dims each child to 60 percent opacity while pressed.
        val alpha = if (pressed) 0.6f else 1f
        for (i in 0 until childCount) {
            getChildAt(i).alpha = alpha
        }
    }
}
