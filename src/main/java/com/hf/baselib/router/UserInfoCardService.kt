/*
 * ARouter provider with one method that takes uid, rid, an in-room flag, a FragmentManager and
 * ViewModel and lifecycle owners, returning nothing.
 */
package com.hf.baselib.router

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.facade.template.IProvider

interface UserInfoCardService : IProvider {
    fun getUserInfoDialog(uid: String, rid: String, isInRoom: Boolean, fragmentManager: FragmentManager, storeOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner)
}
