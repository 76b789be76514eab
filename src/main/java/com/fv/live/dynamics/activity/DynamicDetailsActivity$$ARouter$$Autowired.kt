/*
 * Sets DynamicDetailsActivity's uid, contentId and fromPush from the launch intent's uid, mid and
 * fromPush extras. A field keeps its value when its extra is absent.
 */
package com.fv.live.dynamics.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `DynamicDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DynamicDetailsActivity
        substitute.uid = (if (null == substitute.intent.extras) substitute.uid else substitute.intent.extras!!.getString("uid", substitute.uid))
        // contentId is read from the key mid, not contentId, so a caller must put the content id
        // under mid.
        substitute.contentId = (if (null == substitute.intent.extras) substitute.contentId else substitute.intent.extras!!.getString("mid", substitute.contentId))
        // getBooleanExtra returns the current fromPush when the intent has no extras or no such
        // key.
        substitute.fromPush = substitute.intent.getBooleanExtra("fromPush", substitute.fromPush)
    }
}
