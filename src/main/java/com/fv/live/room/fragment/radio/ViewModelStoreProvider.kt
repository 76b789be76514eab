/*
 * Supplies a ViewModelStore by calling the owner producer on every invocation, so the owner is
 * looked up each time the store is needed, not at construction.
 */
package com.fv.live.room.fragment.radio

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
