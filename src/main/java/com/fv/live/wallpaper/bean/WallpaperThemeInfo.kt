/*
 * Serializable holder for one theme's text and image fields, each a nullable string defaulting to
 * empty.
 */
package com.fv.live.wallpaper.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WallpaperThemeInfo(
    var pid: String? = "",
    var tempId: String? = "",
    var labelId: String? = "",
    var title: String? = "",
    var picUrl: String? = "",
    var desc: String? = "",
    var style: String? = ""
) : Serializable
