package com.fv.live.wallpaper.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 *Describe: 主题实体类
 *The description 主题实体类
 */
@Keep
class WallpaperThemeBean(
    var picList: List<WallpaperThemeInfo>? = null
) : Serializable
