/*
 * Holds the anchor center response: today's live data, the daily user list, wealth figures and a
 * cash URL, all nullable.
 */
package com.hf.anchorcenter.bean

data class AnchorCenterBean(
    var liveSettlementData: LiveSettlementData? = null,//今日直播数据
    var dayUserList: MutableList<dayUserList>? = null,
    var wealthRemaining: String? = "",
    var dayWealth: String? = "",
    var monthWealth: String? = "",
    var totalWealth: String? = "",
    var cashUrl: String? = ""
)
