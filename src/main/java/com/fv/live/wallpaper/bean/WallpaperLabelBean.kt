package com.fv.live.wallpaper.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 *Describe: 标签
 *The description 标签
 */
@Keep
class WallpaperLabelBean(

   var labelList: List<WallpaperThemeLabel>? = null

) : Serializable
