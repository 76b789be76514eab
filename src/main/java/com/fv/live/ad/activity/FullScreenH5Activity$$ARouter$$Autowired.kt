/*
 * Copies the launch intent's h5title, h5url and ruid extras into FullScreenH5Activity's title, url
 * and ruid. Each field keeps its current value when the intent has no extras or lacks that key.
 */
package com.fv.live.ad.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `FullScreenH5Activity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FullScreenH5Activity
        substitute.title = (if (null == substitute.intent.extras) substitute.title else substitute.intent.extras!!.getString("h5title", substitute.title))
        substitute.url = (if (null == substitute.intent.extras) substitute.url else substitute.intent.extras!!.getString("h5url", substitute.url))
        // For example, an intent carrying ruid but no h5title changes ruid and leaves title as it
        // was.
        substitute.ruid = (if (null == substitute.intent.extras) substitute.ruid else substitute.intent.extras!!.getString("ruid", substitute.ruid))
    }
}
