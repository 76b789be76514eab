/*
 * Wraps the predicted tag strings returned by getAiTagPredictor.
 */
package com.fv.live.wallpaper.bean

import androidx.annotation.Keep

@Keep
class WallpaperCreateTagBean(

    val tagList: List<String>? = null

)
