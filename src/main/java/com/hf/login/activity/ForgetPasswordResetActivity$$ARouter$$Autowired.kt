/*
 * Copies the launching intent's extras "mobile", "username" and "fromHome" into
 * ForgetPasswordResetActivity's fields. Each field keeps its current value when its extra is
 * missing.
 */
package com.hf.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `ForgetPasswordResetActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ForgetPasswordResetActivity
        // The null check on extras guards the !! that follows. getString's default covers a
        // missing key, so mobile and username change only when their key is present.
        substitute.mobile = (if (null == substitute.intent.extras) substitute.mobile else substitute.intent.extras!!.getString("mobile", substitute.mobile))
        substitute.username = (if (null == substitute.intent.extras) substitute.username else substitute.intent.extras!!.getString("username", substitute.username))
        substitute.mFromHome = substitute.intent.getBooleanExtra("fromHome", substitute.mFromHome)
    }
}
