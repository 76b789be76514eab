/*
 * Adds throttled click handling to views. Each overload turns clicks into an RxJava stream and
 * keeps only the first click in each time window. It delivers that click on the main thread and
 * disposes the subscription when the lifecycle owner reaches ON_DESTROY.
 */
package com.hf.baselib.utils

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlin.Unit

/**
 * 功能描述: View 扩展的Kotlin文件
 */
fun View.singleClick(lifecycleOwner: LifecycleOwner, consumer: Consumer<in Unit>) {
    // The first click passes, and any further click within one second is dropped.
    clicks()
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(consumer)
}

/**
 * Works the same as the overload above, with a window in milliseconds chosen by the caller.
 */
fun View.singleClick(duration: Long, lifecycleOwner: LifecycleOwner, consumer: Consumer<in Unit>) {
    clicks()
            .throttleFirst(duration, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(consumer)
}
