package com.fv.live.search.bean

/**
 * 主播招募
 */
data class AnchorRecruitDataBean(
    var uid : String? = "",
    var rid : String? = "",
    var alias : String? = "",
    var picuser : String? = "",
    var bindStatus : Int = 0,
    var attemptId : Long = 0,
    var relationId : Long = 0,
    var failReason : Int = 0
)
