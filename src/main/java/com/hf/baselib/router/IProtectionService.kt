/*
 * ARouter provider that opens a protection screen for the given ruid and rid, using the caller's
 * fragment manager, view-model store and lifecycle.
 */
package com.hf.baselib.router

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.facade.template.IProvider

interface IProtectionService : IProvider {
    /**
     * 跳转到保护界面
     */
    fun protectionBridging(
        ruid: String,
        rid: String,
        fragmentManager: FragmentManager,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner
    )
}
