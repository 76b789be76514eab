package com.fv.live.adsystem.ui.data

import androidx.annotation.Keep

/**
 * 广告 socket 请求实体
 */
@Keep
data class AdsSocketParamBean(
    val rid: String,
    val msgid: String,
    val init: String,
    val uid: String
)
