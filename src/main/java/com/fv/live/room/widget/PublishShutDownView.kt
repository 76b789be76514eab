/*
 * An 80dp image, centred horizontally in a FrameLayout parent, that counts down from a given
 * number of seconds as soon as it is constructed. A once-per-second RxJava interval delivers its
 * ticks on the main thread to CountdownConsumer. In the last 10 seconds each tick shows the
 * matching numbered drawable and pulses it, and at zero the timer is disposed and the parent is
 * hidden. onDestroy stops the timer early and does nothing if it is already stopped.
 */
package com.fv.live.room.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.TimeUnit

@SuppressLint("AppCompatCustomView", "ViewConstructor")
class PublishShutDownView(context: Context, time: Long) : ImageView(context) {

    private var countdownDisposable: Disposable? = null
    /**
     * The last number shown; it stays 0 until the count reaches 10 or less.
     */
    var timeLeft: Long = 0
        private set

    init {
        val size = DensityUtil.dip2px(80f)
        layoutParams = FrameLayout.LayoutParams(size, size).apply {
            gravity = Gravity.CENTER_HORIZONTAL   // 关键
        }
        startCountdown(time)
    }

    private fun showCountdownIcon(count: Long) {
        val drawableName = "publish_shutdown_$count"
        // Looks the image up by name, so a count of 7 needs a drawable named publish_shutdown_7.
        val resId = context.resources.getIdentifier(drawableName, "drawable", context.packageName)
        setImageResource(resId)
        playPulse()
        timeLeft = count
    }

    private fun startCountdown(time: Long) {
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable!!.dispose()
            countdownDisposable = null
        }

        // The first tick fires immediately and take(time + 1) yields ticks 0 to time, so for time
        // 15 the remaining value runs from 15 down to 0 over 15 seconds.
        countdownDisposable = Observable.interval(
            /* initialDelay = */
            0L,
            /* period = */
            1L,
            /* unit = */
            TimeUnit.SECONDS
        ).take(time + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CountdownConsumer(time, this))


    }

    class CountdownConsumer(private val time: Long, private val view: PublishShutDownView) :
        Consumer<Long> {
        override fun accept(it: Long) {
            HFLog.e("PublishShutDown", "$time 倒计时 ${time - it}")
            if ((time - it) <= 0) {
                view.onDestroy()
                // Expects the view to still sit in a ViewGroup parent when the count ends.
                val item = view.parent as ViewGroup
                item.visibility = ViewGroup.GONE
                return
            }
            if (time - it <= 10) {
                view.showCountdownIcon(time - it)
            }
        }
    }

    private fun playPulse() {
        // Four evenly spaced keyframes over 1000 ms: the image grows from 0.66 to full size in
        // about 333 ms, shrinks back by about 667 ms, then holds, so each pulse fills one tick.
        val animatorX = ObjectAnimator.ofFloat(
            /* target = */
            this,
            /* propertyName = */
            "scaleX",
            /* ...values = */
            0.66f, 1f, 0.66f,0.66f
        )
        animatorX.duration = 1000

        val animatorY = ObjectAnimator.ofFloat(this, "scaleY", 0.66f, 1f, 0.66f,0.66f)
        animatorY.duration = 1000

        val animatorSet = AnimatorSet()
        animatorSet.play(animatorY).with(animatorX)
        animatorSet.start()
    }


    fun onDestroy() {
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable!!.dispose()
            countdownDisposable = null
        }
    }
}
