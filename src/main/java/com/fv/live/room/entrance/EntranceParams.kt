/*
 * Bundles the container, lifecycle owner and view-model store owner with a mutable filterGodList
 * flag that defaults to false.
 */
package com.fv.live.room.entrance

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

data class EntranceParams(
        val container: ViewGroup,
        val lifecycleOwner: LifecycleOwner,
        val viewModelStoreOwner: ViewModelStoreOwner,
) {
    var filterGodList = false
}
