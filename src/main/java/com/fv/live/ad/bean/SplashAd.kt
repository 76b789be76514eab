/*
 * Splash ad record whose fields are all non-null, including md5 and nested SplashData.
 */
package com.fv.live.ad.bean

import androidx.annotation.Keep

@Keep
data class SplashAd(
    var showtm: Int,
    var url: String,
    var type: Int,
    var fseventpic: String,
    var rid: String,
    var md5: String,
    var data: SplashData
)
