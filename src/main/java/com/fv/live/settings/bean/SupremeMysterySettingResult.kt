package com.fv.live.settings.bean

/**
 * 后台隐身设置请求结果实体类
 */
data class SupremeMysterySettingResult(
    val action: String,
    val status: Int,
    val message: String,
)
