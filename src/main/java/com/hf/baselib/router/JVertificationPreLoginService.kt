/*
 * ARouter provider that starts a pre-login with a nullable context and reports the result through
 * a JVertificationCallBack.
 */
package com.hf.baselib.router

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface JVertificationPreLoginService : IProvider {
    /**
     * 极光预登录
     */
    fun preLogin(
        context: Context?,
        callback: JVertificationCallBack
    )
}
