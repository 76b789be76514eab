package com.fv.live.settings.bean

/**
 * 后台隐身冲突错误信息解析实体类extra
 */
data class SupremeMysteryConflictExtraBean(
    val forceOn: String = "",
)
