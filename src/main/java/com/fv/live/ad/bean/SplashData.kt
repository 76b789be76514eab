package com.fv.live.ad.bean

/**
 * 闪屏页数据
 */
data class SplashData(
    var fs_android_image1x: String,  // 1x 图片
    var fs_android_image: String
)
