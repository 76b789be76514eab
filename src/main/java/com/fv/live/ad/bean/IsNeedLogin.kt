/*
 * Holds a login-requirement response with background video fields, a recommended anchor and a
 * deeplink.
 */
package com.fv.live.ad.bean

import androidx.annotation.Keep

@Keep
data class IsNeedLogin(
    var need_login: String?,
    var bg_video: String?,
    var bg_video_md5: String?,
    var bg_video_img: String?,
    var recom_anchor: RecAnchor?,
    var deeplink: String?

)
