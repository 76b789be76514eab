/*
 * Copies the "WallpaperInfo" serializable extra and the "desc" string extra from the launching
 * intent into the activity's fields. desc keeps its current value when the intent carries no
 * extras.
 */
package com.fv.live.wallpaper.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fv.live.wallpaper.bean.WallpaperThemeInfo

/**
 * ARouter 注解生成的代码
 */
class `WallpaperCreateLoadingActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if ARouter hands in any other target type.
        val substitute = target as WallpaperCreateLoadingActivity
        // A serializable extra replaces the field even when absent (null).
        substitute.mWallpaperInfo = substitute.intent.getSerializableExtra("WallpaperInfo") as WallpaperThemeInfo?
        substitute.desc = (if (null == substitute.intent.extras) substitute.desc else substitute.intent.extras!!.getString("desc", substitute.desc))
    }
}
