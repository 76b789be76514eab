package com.fv.live.search.bean

/**
 * 邀请奖励
 */
data class AnchorInviteRewardWrapBean(
    /**
     * 是否为邀请码资格
     */
    var isInviteCode: Int = 0,
    var ret : Int = 0,
    var msg : String? = "",
    var data : AnchorInviteRewardDataBean? = null
)
