/*
 * ARouter provider with a single call that fetches the IM token.
 */
package com.hf.baselib.router

import com.alibaba.android.arouter.facade.template.IProvider

interface IMService : IProvider {

    /**
     * 获取IM Token
     */
    fun getIMToken()
}
