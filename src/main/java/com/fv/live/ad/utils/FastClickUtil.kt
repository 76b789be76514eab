package com.fv.live.ad.utils

import android.view.View
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

object FastClickUtil {
    /**
     * 默认间隔时间
     */
    val DELAYED_TIME = 1000L


    /**
     * 以默认间隔节流订阅consumer（当前不会向target绑定点击事件）
     *
     * @param target   target view
     * @param consumer rxjava model
     */

    fun setOnClickListeners(target: View, consumer: Consumer<View>) {
        setOnClickListeners(target, consumer, DELAYED_TIME)
    }

    /**
     * 以自定义间隔节流订阅consumer（当前不会向target绑定点击事件）
     *
     * @param target  target view
     * @param consumer rxjava model
     * @param delayedTime 延迟时间，自定义时间
     */
    fun setOnClickListeners(target: View, consumer: Consumer<View>, delayedTime: Long) {
        // throttleFirst lets the first item through, then drops every item that arrives within
        // delayedTime, counted in milliseconds.
        Observable.create<View> { emitNothing(it) }
            .throttleFirst(delayedTime, TimeUnit.MILLISECONDS)
            .subscribe(consumer)
    }

    private fun emitNothing(it: ObservableEmitter<*>) {

    }

}
