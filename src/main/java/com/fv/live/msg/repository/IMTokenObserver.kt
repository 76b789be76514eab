/*
 * Handles the IM token response. A non-blank token is logged and passed to RongYunManager.connect,
 * while a null or blank one is only logged. Failures log isServiceError, the message, and the
 * server error code when the throwable is an HFServerException.
 */
package com.fv.live.msg.repository

import com.fv.live.msg.bean.IMTokenBean
import com.fv.live.msg.utils.RongYunManager
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver

class IMTokenObserver : HFHttpObserver<IMTokenBean>() {
    override fun onSucceed(content: IMTokenBean?) {
        val token = content?.token
        // isNullOrBlank covers a null body, a null token and an empty or whitespace token, so
        // connect only ever receives non-blank text.
        if (token.isNullOrBlank()) {
            RongYunManager.reportConnectLog("融云 Token 请求成功但返回为空")
            return
        }
        RongYunManager.reportConnectLog("融云 Token 请求成功")
        RongYunManager.connect(token)
    }

    override fun onServiceError(e: HFServerException?) {}

    override fun onFail(throwable: Throwable?, isServiceError: Boolean?) {
        super.onFail(throwable, isServiceError)
        // Other throwable types give an empty code, so the log reads "code=," in that case.
        val serverException = throwable as? HFServerException
        val code = serverException?.errorCode ?: ""
        val message = throwable?.message ?: ""
        RongYunManager.reportConnectLog("融云 Token 请求失败：isServiceError=$isServiceError，code=$code，message=$message")
    }
}
