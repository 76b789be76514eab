/*
 * Offers carrier pre-fetch to other modules through an ARouter route. It first checks that the
 * JVerification SDK is initialised and usable, then asks the SDK for the phone and token and
 * passes them to JVertificationCallBack, or calls onFail.
 */
package com.hf.login.serviceImpl

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.baselib.router.JVertificationCallBack
import com.hf.baselib.router.JVertificationPreLoginService
import com.hf.login.utils.JVerificationUtil

@Route(path = "/login/PreLoginService")
class JVertifacationPreLoginServiceImpl : JVertificationPreLoginService {
    override fun init(context: Context?) {  }

    override fun preLogin(applicationContext: Context?, callBack: JVertificationCallBack) {
        // When the context is null, neither onSuccess nor onFail is ever called.
        applicationContext?.let {
            if (JVerificationUtil.checkInitWithEnable(it)) {
                JVerificationInterface.preLogin(it, 5000) { code, message, token, phone, json ->
                    // 7000 表示预取号成功
                    if (code == 7000){
                        callBack.onSuccess(phone, token)
                    }else{
                        callBack.onFail()
                    }
                }
            }else{
                callBack.onFail()
            }

        }
    }
}
