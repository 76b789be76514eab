/*
 * Fills TeenagerActivity.mode from the intent that launched it when ARouter injects the activity.
 */
package com.fv.live.settings.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `TeenagerActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TeenagerActivity
        // When the intent has no extras or lacks the "pwdmode" key, mode keeps the value it
        // already held instead of becoming null.
        substitute.mode = (if (null == substitute.intent.extras) substitute.mode else substitute.intent.extras!!.getString("pwdmode", substitute.mode))
    }
}
