/*
 * Copies the "h5url" fragment argument into CommonH5Fragment.url. url keeps its current value when
 * the key is absent.
 */
package com.fv.live.webview.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `CommonH5Fragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommonH5Fragment
        // The !! throws NullPointerException when the fragment was created without arguments.
        substitute.url = substitute.arguments!!.getString("h5url", substitute.url)
    }
}
