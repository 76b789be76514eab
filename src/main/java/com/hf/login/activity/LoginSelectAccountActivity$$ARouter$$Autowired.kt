/*
 * Fills LoginSelectAccountActivity's sign, mobileCode, clientver, mPhoneNumber and fromHome from
 * the launching intent's extras of the same names. A missing extra leaves its field as it was.
 */
package com.hf.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `LoginSelectAccountActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginSelectAccountActivity
        // When the intent carries no extras bundle at all, the four string fields keep their
        // values instead of the !! throwing; with a bundle, a missing key falls back to the same
        // current value.
        substitute.sign = (if (null == substitute.intent.extras) substitute.sign else substitute.intent.extras!!.getString("sign", substitute.sign))
        substitute.mobileCode = (if (null == substitute.intent.extras) substitute.mobileCode else substitute.intent.extras!!.getString("mobileCode", substitute.mobileCode))
        substitute.clientver = (if (null == substitute.intent.extras) substitute.clientver else substitute.intent.extras!!.getString("clientver", substitute.clientver))
        substitute.mPhoneNumber = (if (null == substitute.intent.extras) substitute.mPhoneNumber else substitute.intent.extras!!.getString("mPhoneNumber", substitute.mPhoneNumber))
        substitute.fromHome = substitute.intent.getBooleanExtra("fromHome", substitute.fromHome)
    }
}
