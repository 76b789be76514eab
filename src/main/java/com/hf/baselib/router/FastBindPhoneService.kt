/*
 * ARouter provider that binds a phone from an activity and reports success plus a description to
 * the callback.
 */
package com.hf.baselib.router

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface FastBindPhoneService : IProvider {

    fun fastBindPhone(activity: Activity, callBack: (isSuccess: Boolean, description: String) -> Unit)
}
