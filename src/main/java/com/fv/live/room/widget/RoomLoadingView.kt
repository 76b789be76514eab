/*
 * Loading overlay that shows a looping Lottie animation after a chosen delay. delayedLoading
 * starts a one-shot RxJava timer that emits on the main thread; the subscription is bound to this
 * view's lifecycle through AutoDisposeViewProvider. When the timer fires, setLoadingAnimation
 * starts the animation and shows the loading layout. clearLoadingAnimation hides it again, and
 * dispose cancels a timer that has not yet fired.
 */
package com.fv.live.room.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.fv.live.room.R
import com.hf.baselib.provider.AutoDisposeViewProvider
import com.hf.sdk.func.mvvm.tools.bindLifecycle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class RoomLoadingView : FrameLayout {
    private var loadingLayout: View? = null
    private var loadingLottie: LottieAnimationView? = null
    /**
     * Subscription of the most recent timer, stored in onSubscribe so that dispose can cancel it.
     */
    private var disposable: Disposable? = null

    /**
     * inflate with this as the root returns this view, so the lookups below search its children.
     */
    private var contentView: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.loading_view, this)
    }

    fun delayedLoading(time: Long) {
        // Cancels any pending timer first, so repeated calls restart the delay instead of stacking
        // several timers.
        dispose()
        Observable.timer(
            time,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(AutoDisposeViewProvider(this)))
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // The timer emits once, so each delayedLoading call starts the animation at most
                // once.
                override fun onNext(aLong: Long) {
                    //设置动画
                    setLoadingAnimation()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    fun dispose() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any exception thrown while restoring saved state is swallowed, so restoring never fails
        // at this point.
        try {
            super.onRestoreInstanceState(state)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The views are looked up again on every call. The animation plays at three times normal speed
     * and repeats Int.MAX_VALUE times.
     */
    fun setLoadingAnimation() {
        loadingLottie = contentView?.findViewById(R.id.loading_lottie_progress)
        loadingLayout = contentView?.findViewById(R.id.loading_layout)
        loadingLottie?.setAnimation("lottie/loading.json")
        loadingLottie?.speed = 3f
        loadingLottie?.repeatCount = Int.Companion.MAX_VALUE
        loadingLottie?.playAnimation()
        loadingLayout?.visibility = VISIBLE
    }

    /**
     * If setLoadingAnimation has never run, both fields are null and this call does nothing. The
     * animation is only cancelled while it is running.
     */
    fun clearLoadingAnimation() {
        loadingLayout?.visibility = GONE
        if (loadingLottie?.isAnimating == true) {
            loadingLottie?.cancelAnimation()
        }
    }
}
