/*
 * On ARouter injection, copies the launch extras isHalfScreen, mTargetId and conversationTitle
 * into HfConversationActivity. Each field keeps its current value when its extra is absent.
 */
package com.fv.live.msg.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `HfConversationActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HfConversationActivity
        // The field's own value is the default, so a missing extra leaves it unchanged.
        substitute.isHalfScreen = substitute.intent.getBooleanExtra("isHalfScreen", substitute.isHalfScreen)
        // The extras bundle may be null, so it is checked before getString. With null extras the
        // field is left as it was.
        substitute.mTargetId = (if (null == substitute.intent.extras) substitute.mTargetId else substitute.intent.extras!!.getString("mTargetId", substitute.mTargetId))
        substitute.conversationTitle = (if (null == substitute.intent.extras) substitute.conversationTitle else substitute.intent.extras!!.getString("conversationTitle", substitute.conversationTitle))
    }
}
