package com.fv.live.settings.bean

/**
 * 后台隐身冲突错误信息解析实体类
 */
data class SupremeMysteryConflictBean(
    val msg: String = "",
    val type: String = "",
    val extra: SupremeMysteryConflictExtraBean? = null
)
