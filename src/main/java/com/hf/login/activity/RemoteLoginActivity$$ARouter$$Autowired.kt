/*
 * Copies the "ticket" and "uid" string extras of the launching intent into RemoteLoginActivity
 * when ARouter injects it. Each field is read only when the intent carries extras, and its current
 * value is the fallback when the key is missing or holds null.
 */
package com.hf.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `RemoteLoginActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RemoteLoginActivity
        substitute.ticket = (if (null == substitute.intent.extras) substitute.ticket else substitute.intent.extras!!.getString("ticket", substitute.ticket))
        substitute.uid = (if (null == substitute.intent.extras) substitute.uid else substitute.intent.extras!!.getString("uid", substitute.uid))
    }
}
