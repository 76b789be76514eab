/*
 * Serializable wrapper for creation log details, returned by getCreateLogDetail.
 */
package com.fv.live.wallpaper.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class WallpaperDetailsBean(
    var picData: WallpaperDetailsInfo? = null
) : Serializable
