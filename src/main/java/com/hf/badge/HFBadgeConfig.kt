/*
 * Global badge defaults, in dp or sp as marked, that each HFBadgeDrawable property reads whenever
 * its own value is left unset; changing one affects every badge still using the default.
 */
package com.hf.badge

import android.graphics.Color

object HFBadgeConfig {
    @JvmStatic
    var mHorizontalOffset: Int = 0
    @JvmStatic
    var mVerticalOffset: Int = 0
    @JvmStatic
    var text_color: Int = 0xFFFFFF//文字颜色
    @JvmStatic
    var text_size: Int = 12//文字大小 sp
    @JvmStatic
    var mBackgroundColor: Int = Color.parseColor("#FF5471")//背景颜色
    @JvmStatic
    var mAlpha: Int = 255
    @JvmStatic
    var mBadgeRadii = 16f //圆角
    @JvmStatic
    var mBadgeWidth = 16 //宽度
    @JvmStatic
    var mBadgeHeight = 16//高度
    @JvmStatic
    var mGravity: Int = HFBadgeDrawable.TOP_END
}
