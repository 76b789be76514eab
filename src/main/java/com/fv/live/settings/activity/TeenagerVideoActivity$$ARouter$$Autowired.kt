/*
 * Fills a TeenagerVideoActivity's src from the "video_src" intent extra, and keeps the current src
 * when the extras or that key are missing.
 */
package com.fv.live.settings.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TeenagerVideoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Precondition: target must be a TeenagerVideoActivity, or the cast throws.
        val substitute = target as TeenagerVideoActivity
        substitute.src =
            substitute.intent.extras?.getString("video_src", substitute.src) ?: substitute.src
    }

}
