/*
 * Extension helpers that bind RxJava subscriptions to a lifecycle scope through AutoDispose. The
 * subscription is then disposed when that scope ends, with no manual dispose call.
 */
package com.hf.baselibcore.tools

import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.ObservableSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.lifecycle.LifecycleScopeProvider
import io.reactivex.rxjava3.core.Observable

/**
 * Returns a converter that can be passed to to(...) on a stream; the scope comes from this owner's
 * Android lifecycle.
 */
fun <T : Any> LifecycleOwner.bindAutoDispose(): AutoDisposeConverter<T> {
    return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))
}

fun <T : Any> Observable<T>.bindLifecycleOwner(lifecycleOwner: LifecycleOwner):ObservableSubscribeProxy<T>{
    return to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
}

/**
 * Takes a scope provider from the caller instead of deriving one from a LifecycleOwner.
 */
fun <T : Any> Observable<T>.bindLifecycleProvider(scopeProvider: LifecycleScopeProvider<Any>):ObservableSubscribeProxy<T>{
    return to(AutoDispose.autoDisposable(scopeProvider))
}
