/*
 * An ImageView that counts down a given number of seconds and posts a PkLayerEvent when the count
 * reaches zero. During the last ten seconds it shows a numbered image with a pulse animation. The
 * constructor sets a 120 dp square layout, centred horizontally 36 dp from the top, and starts the
 * count at once. startCountdown can be called again to restart, replacing the earlier
 * subscription. onDestory cancels the count, and the count also calls it itself when it ends.
 */
package com.fv.live.pk.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.fv.live.pk.event.PkLayerEvent
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@SuppressLint("AppCompatCustomView", "ViewConstructor")
class PkShutDownView(context: Context, time:Long) : ImageView(context) {

    private val tag = "PkShutDownView"
    private var disposable: Disposable? = null

    init {
        layoutParams = FrameLayout.LayoutParams(
            DensityUtil.dip2px(120f),
            DensityUtil.dip2px(120f)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = DensityUtil.dip2px(36f)
        }
        startCountdown(time)
    }

    private fun showIcon(second:Long) {
        // The drawable is found by a name built from the remaining seconds; for example 5 looks up
        // icon_pk_shutdown_5.
        val iconId = context.resources.getIdentifier("icon_pk_shutdown_${second}", "drawable", context.packageName)
        setImageResource(iconId)
        animateScale()
    }

    fun startCountdown(time:Long) {

        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
            disposable = null
        }
        // With take(1+time), ticks run from 0 to time; for example time 3 emits 0, 1, 2, 3, giving
        // remaining values 3, 2, 1, 0.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(1+time)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                HFLog.e(tag, "$time 倒计时 ${time-it}")
                // At zero remaining, the subscription is disposed before the event is posted; a
                // time of 0 does this on the very first tick.
                if (time - it <= 0L) {
                    onDestory()
                    HFBus.getInstance().postEvent(PkLayerEvent())
                    return@subscribe
                }
                // While more than 10 seconds remain, no image is set and the view keeps whatever
                // it last showed.
                if (time - it <= 10) {
                    showIcon(time - it)
                }
            }
    }

    private fun animateScale() {

        // Each pulse grows from 0.66 to full size and back within 1000 ms, matching the one-second
        // tick spacing, then holds at 0.66 until the next icon.
        val animatorX = ObjectAnimator.ofFloat(this, "scaleX", 0.66f, 1.0f, 0.66f, 0.66f)
        animatorX.duration = 1000
        val animatorY = ObjectAnimator.ofFloat(this, "scaleY", 0.66f, 1.0f, 0.66f, 0.66f)
        animatorY.duration = 1000
        val animatorSet = AnimatorSet()
        animatorSet.play(animatorY).with(animatorX)
        animatorSet.start()
    }

    fun onDestory() {
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
            disposable = null
        }
    }
}
