/*
 * ARouter provider that fetches phone binding info with a context and reports success plus a
 * description to the callback.
 */
package com.hf.baselib.router

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface GetBindingPhoneService : IProvider {

    fun getBindingPhoneInfo(
        context: Context, callBack: (isSuccess: Boolean, description: String) -> Unit
    )
}
