/*
 * Pre-login result callback: a nullable security number and operator on success, or failure.
 */
package com.hf.baselib.router

interface JVertificationCallBack {
    /**
     * 获取成功
     */
    fun onSuccess(
        securityNum: String?,
        operator: String?
    )

    /**
     * 获取失败
     */
    fun onFail()
}
