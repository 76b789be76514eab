/*
 * Sets CustomServiceActivity's title and url from the launch intent's h5title and h5url extras. A
 * field keeps its current value when its key is missing or when the intent carries no extras.
 */
package com.fv.live.ad.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CustomServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast accepts null, but the !! on the next statement throws NullPointerException if
        // target is null, so a live activity must be passed in.
        val substitute = `object` as CustomServiceActivity?
        substitute!!.title =
            if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString(
                "h5title",
                substitute.title
            )
        substitute.url =
            if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!.getString(
                "h5url",
                substitute.url
            )
    }
}
