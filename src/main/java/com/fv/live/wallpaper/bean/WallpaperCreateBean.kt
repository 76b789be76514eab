package com.fv.live.wallpaper.bean

import androidx.annotation.Keep

/**
 *Describe: 创建壁纸bean
 *The description 创建壁纸bean
 */
@Keep
class WallpaperCreateBean(
    var createId: String = "",
    var picData: String = ""
)
