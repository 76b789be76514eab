/*
 * Pairs a tag string with a drawable resource id held in color.
 */
package com.fv.live.wallpaper.bean

import androidx.annotation.Keep
import com.fv.live.wallpaper.R

@Keep
class WallpaperCreateTagInfo(
    var tag: String = "",
    var color: Int = R.drawable.shape_wallpaper_tag_1
)
