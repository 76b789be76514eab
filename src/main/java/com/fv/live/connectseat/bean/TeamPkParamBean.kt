package com.fv.live.connectseat.bean

/**
 * PK的主播信息
 */
data class TeamPkParamBean(
    var ltm: String? = null,
    var red: String? = null,
    var blue: String? = null,
)
