package com.hf.sdk.func.mvvm.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.ScopeProvider
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import kotlin.jvm.JvmOverloads

/**
 * From Java this also yields an overload without untilEvent, which disposes at ON_DESTROY.
 */
@JvmOverloads
fun <T> bindLifecycle(
    lifecycleOwner: LifecycleOwner,
    untilEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): AutoDisposeConverter<T> {
    // The subscription is disposed when lifecycleOwner reaches untilEvent.
    return AutoDispose.autoDisposable(
        AndroidLifecycleScopeProvider.from(lifecycleOwner, untilEvent)
    )
}

/**
 * Receiver form of the above for Kotlin callers: owner.bindLifecycle(), or bindLifecycle() inside
 * an Activity/Fragment. Its JVM name differs so it does not clash with the overloads above.
 */
@JvmName("bindOwnerLifecycle")
fun <T> LifecycleOwner.bindLifecycle(
    untilEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): AutoDisposeConverter<T> {
    return bindLifecycle(this, untilEvent)
}

/**
 * Disposal follows whatever scope the provider supplies.
 */
fun <T> bindLifecycle(provider: ScopeProvider): AutoDisposeConverter<T> {
    return AutoDispose.autoDisposable(provider)
}
