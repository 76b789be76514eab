/*
 * Today's live settlement figures, each a nullable string that defaults to empty.
 */
package com.hf.anchorcenter.bean

data class LiveSettlementData(
    var wealth: String? = "",
    var sct: String? = "",
    var bigGiftNum: String? = "",
    var liveTime: String? = ""
)
