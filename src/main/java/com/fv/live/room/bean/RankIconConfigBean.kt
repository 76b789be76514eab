package com.fv.live.room.bean

import androidx.annotation.Keep

/**
 * 等级图ico配置
 */
@Keep
data class RankIconConfigBean(
    var ver: String?,
    var url: String?,
    var md5: String?
)
