package com.fv.live.wallpaper.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `WallpaperHomeActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * id keeps its current value when there are no extras. getString also returns it when the key
     * is absent or null.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute: WallpaperHomeActivity = target as WallpaperHomeActivity
        substitute.id = (if (null == substitute.intent.extras) substitute.id else substitute.intent.extras!!.getString("id", substitute.id))

    }
}
