/*
 * Sets ForgetPasswordActivity's mFromHome from the launching intent's boolean extra "fromHome",
 * keeping the current value when that extra is absent.
 */
package com.hf.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `ForgetPasswordActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // inject must be given a ForgetPasswordActivity; any other target throws
        // ClassCastException.
        val substitute = target as ForgetPasswordActivity
        substitute.mFromHome = substitute.intent.getBooleanExtra("fromHome", substitute.mFromHome)
    }
}
