/*
 * Lazily creates and caches one Tencent client with the context from ContextHolder. If creation
 * throws, the stack trace is printed and null is returned, so the next call tries again.
 */
package com.hf.baselib.qq.login

import com.hf.baselib.utils.ContextHolder
import com.tencent.tauth.Tencent

/**
 * QQ登录管理类
 */
object QQLoginManager {
    /**
     * QQ 登陆类
     */
    private var qqClient: Tencent? = null

    fun getQQLoginClient(): Tencent? {
        try {
            if (qqClient == null) {
                qqClient = Tencent.createInstance("YOUR_QQ_APP_ID", ContextHolder.getContext())
            }
            return qqClient
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}
