/*
 * Sets DynamicCreateActivity's urlType and urlPath from the launch intent's urlType and urlPath
 * extras. A missing extra keeps the field's current value.
 */
package com.fv.live.dynamics.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `DynamicCreateActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DynamicCreateActivity
        // getIntExtra needs no extras check, because with no extras it returns the default, which
        // here is the current urlType.
        substitute.urlType = substitute.intent.getIntExtra("urlType", substitute.urlType)
        substitute.urlPath = (if (null == substitute.intent.extras) substitute.urlPath else substitute.intent.extras!!.getString("urlPath", substitute.urlPath))
    }
}
