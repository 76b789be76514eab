/*
 * Adds a throttled click listener to any View. Every click is reported to Tracker and then passed
 * through throttleFirst, so only the first click in each window reaches the listener. With the
 * 1000 ms default, clicks at 0, 300 and 1200 ms run the listener at 0 and 1200.
 */
@file:JvmName("FastClickUtilKt")

package com.fv.live.ad.utils

import android.annotation.SuppressLint
import android.view.View
import com.bytedance.applog.tracker.Tracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 点击监听，防抖
 * @param windowDuration 时间间隔
 * @param unit 时间单位
 * @param listener OnClick
 *
 * @return disposable
 */
@JvmOverloads
fun View.setOnShakeProofClickListener(
    windowDuration: Long = 1000L,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    listener: (View) -> Unit
): Disposable {
    return Observable.create<View> { emitter ->
        setOnClickListener {
            emitter.click(it)
        }
    }.throttleFirst(windowDuration, unit).subscribe(object : Consumer<View> {
        override fun accept(t: View) {
            listener(t)
        }
    })
}

@SuppressLint("CheckResult")
fun ObservableEmitter<View>.click(view: View) {
    Tracker.onClick(view)
    // After the returned Disposable is disposed the view keeps this click listener, so clicks are
    // still tracked but no longer emitted.
    if (!isDisposed) {
        onNext(view)
    }
}
