/*
 * Copies the fragment's route arguments into its autowired fields, keeping each field's current
 * value as the default whenever a key is missing from the bundle.
 */
package com.fv.live.wallpaper.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Generated code. Do not modify!
class `WallpaperHomeFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    target as WallpaperHomeFragment

    // Requires a non-null arguments bundle, since the !! throws without one.
    target.isFromWallpaper = target.arguments!!.getBoolean("isFromWallpaper",target.isFromWallpaper)

    target.id = target.arguments!!.getString("id",target.id)
  }
}
