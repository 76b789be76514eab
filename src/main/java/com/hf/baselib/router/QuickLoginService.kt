/*
 * ARouter provider for quick login; the activity comes as a nullable weak reference and results go
 * to a nullable AuthorizeCallBack.
 */
package com.hf.baselib.router

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import java.lang.ref.WeakReference

interface QuickLoginService : IProvider {
    /**
     * 快登
     */
    fun quickLogin(
        activityWeakRef: WeakReference<FragmentActivity>?,
        authorizeCallBack: AuthorizeCallBack?
    )
}
