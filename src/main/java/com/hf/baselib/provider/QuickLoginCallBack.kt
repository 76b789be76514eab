/*
 * Callback contract reporting whether a quick login succeeded or failed.
 */
package com.hf.baselib.provider

interface QuickLoginCallBack {

    /**登录成功回调*/
    fun onLoginSuccess()

    /**登录失败回调*/
    fun onLoginFail()

}
