/*
 * Holds one theme label; only labelId is non-null, while title and pic may be null.
 */
package com.fv.live.wallpaper.bean

import androidx.annotation.Keep

@Keep
data class WallpaperThemeLabel(
    var title: String? = "",
    var labelId: String = "",
    var pic: String? = "",
)
