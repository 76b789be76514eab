/*
 * Declares a fluent setup contract for radio PK handling: each setter returns the handle so the
 * calls can be chained ahead of a final commit.
 */
package com.fv.live.room.impl

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

interface RadioPkHandle {
    fun setActivity(activity: FragmentActivity?): RadioPkHandle
    fun setFragmentManager(fragmentManager: FragmentManager?): RadioPkHandle
    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner?): RadioPkHandle
    fun setViewModelStoreOwner(owner: ViewModelStoreOwner?): RadioPkHandle
    fun setUid(uid: String?): RadioPkHandle
    fun setRid(rid: String?): RadioPkHandle
    fun commit(): RadioPkHandle
}
