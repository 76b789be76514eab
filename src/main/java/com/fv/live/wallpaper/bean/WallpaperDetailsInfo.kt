/*
 * Serializable detail record with download status and amount, share URL and alias.
 */
package com.fv.live.wallpaper.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WallpaperDetailsInfo(
    var downStatus: Int = 0,
    var downMoney: Int = 0,
    var shareUrl: String? = "",
    var alias: String? = ""
) : Serializable
