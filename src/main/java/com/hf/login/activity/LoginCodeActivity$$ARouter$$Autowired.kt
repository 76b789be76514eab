/*
 * Fills LoginCodeActivity's mPhoneNumber from the launching intent's extras under the key
 * "mPhoneNumber". If there are no extras or no such string, the field keeps the value it already
 * had.
 */
package com.hf.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val target = `object` as LoginCodeActivity
        target.mPhoneNumber = target.intent.extras?.getString("mPhoneNumber", target.mPhoneNumber)
            ?: target.mPhoneNumber
    }
}
