package com.hf.baselib.router

/**
 *   授权回调
 */
interface AuthorizeCallBack {
    /**
     * 授权取消
     */
    fun authorizeCancel()

    /**
     * 授权异常
     */
    fun authorizeError(errorMsg: String?)

    /**
     * 隐藏加载
     */
    fun hideLoading()

    /**
     * 授权成功
     */
    fun authorizeComplete()

    /**
     * 快登失败
     */
    fun fastLoginFail()
}
