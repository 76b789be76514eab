package com.hf.baselib.net.exception

/**
 *Http 请求异常
 *
 */
data class HFHttpException(
    val errorCode: String?,
    val errorMessage: String?,
    val throwable: Throwable? = null
) : Exception(errorMessage, throwable) {
}
