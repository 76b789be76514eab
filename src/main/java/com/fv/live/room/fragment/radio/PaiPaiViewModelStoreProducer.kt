/*
 * Wraps a function that produces an owner, so that each call fetches that owner's ViewModelStore
 * at the moment of the call.
 */
package com.fv.live.room.fragment.radio

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class PaiPaiViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
