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
 * Disposal follows whatever scope the provider supplies.
 */
fun <T> bindLifecycle(provider: ScopeProvider): AutoDisposeConverter<T> {
    return AutoDispose.autoDisposable(provider)
}
