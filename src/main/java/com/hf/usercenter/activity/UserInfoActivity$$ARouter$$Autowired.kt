/*
 * Copies the launching intent's "isInRoom" boolean, "type" int and "uid" string extras into
 * UserInfoActivity when ARouter injects it. Each field's current value is the default when its
 * extra is missing; uid is read only when the intent has extras, and it also keeps its value when
 * the extra is null.
 */
package com.hf.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `UserInfoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserInfoActivity
        substitute.isInRoom = substitute.intent.getBooleanExtra("isInRoom", substitute.isInRoom)
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.uid = (if (null == substitute.intent.extras) substitute.uid else substitute.intent.extras!!.getString("uid", substitute.uid))
    }
}
