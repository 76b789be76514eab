package com.hf.usercenter.bean

import androidx.annotation.Keep

/**
 * CP 头像框级别配置。
 */
@Keep
data class FastVoiceCpAvatarFrameBean(
    var level: Int = 0,
    var maleName: String = "",
    var femaleName: String = "",
    var maleResourceId: Long = 0,
    var femaleResourceId: Long = 0,
    var validDays: Int = 0,
    var enabled: Int = 0
)
