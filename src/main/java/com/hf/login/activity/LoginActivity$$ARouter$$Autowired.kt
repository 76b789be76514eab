package com.hf.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as LoginActivity
        // Each field keeps its current value when its extra is missing.
        substitute.mFromHome = substitute.intent.getBooleanExtra("fromHome", substitute.mFromHome)
        // Missing extras or a missing "bg_video" key leave bgVideo as it is.
        substitute.bgVideo = if (substitute.intent.extras == null) substitute.bgVideo else substitute.intent.extras?.getString("bg_video", substitute.bgVideo) ?: substitute.bgVideo
        substitute.mForceLogin = substitute.intent.getBooleanExtra("force_login", substitute.mForceLogin)
    }
}
