/*
 * Registered with ARouter, it hands each quick-login request to a new QuickLoginHandleImpl,
 * passing the weak activity reference and callback unchanged, and either may be null.
 */
package com.hf.login.serviceImpl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.baselib.router.AuthorizeCallBack
import com.hf.baselib.router.QuickLoginService
import com.hf.login.quickLogin.QuickLoginHandleImpl
import java.lang.ref.WeakReference

@Route(path = "/login/QuickLoginService")
class QuickLoginServiceImpl : QuickLoginService {
    override fun init(context: Context?) {

    }

    override fun quickLogin(
        activityWeakRef: WeakReference<FragmentActivity>?, authorizeCallBack: AuthorizeCallBack?
    ) {
        QuickLoginHandleImpl(activityWeakRef, authorizeCallBack).doQuickLogin()
    }
}
