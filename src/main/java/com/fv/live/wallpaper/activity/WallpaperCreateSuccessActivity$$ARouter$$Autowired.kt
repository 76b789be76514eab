package com.fv.live.wallpaper.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `WallpaperCreateSuccessActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * Each field keeps its current value when the intent has no extras.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute: WallpaperCreateSuccessActivity = target as WallpaperCreateSuccessActivity
        // getString falls back to the current value when the key is absent or maps to null.
        substitute.picUrl = (if (null == substitute.intent.extras) substitute.picUrl else substitute.intent.extras!!.getString("picUrl", substitute.picUrl))

        substitute.picId = (if (null == substitute.intent.extras) substitute.picId else substitute.intent.extras!!.getString("picId", substitute.picId))

        substitute.pid = (if (null == substitute.intent.extras) substitute.pid else substitute.intent.extras!!.getString("pid", substitute.pid))

    }
}
