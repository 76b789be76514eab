/*
 * Pairs a seat's layout and user info with display settings that callers can change.
 */
package com.fv.live.connectseat.bean

import android.graphics.Color

data class ViewLayoutParams(val siteLayout: LayoutSiteParams,val userInfoParams: SiteUserInfoParams) {
    var bgColor = Color.BLUE//显示背景色
    var msg :String?=""
    /**
     * Starts at 1000 until a caller sets another value.
     */
    var bitrate = 1000//视频码率
}
