/*
 * Serializable per-rid holder of weekly wholeWheat gift state; every field has a default, so it
 * can be built empty.
 */
package com.fv.live.gift.bean

import java.io.Serializable

data class WholeWheatWaveBean(
    var rid: Long = 0L,
    /**
     * 本周已赠送全麦送礼数量,0代表本周未送过全麦礼物
     */
    var wholeWheatWaveNum: Int = 0,
    /**
     * 当前周
     */
    var wholeWheatWeekIssue: String? = "",
    /**
     * 本周结束日期
     */
    var wholeWheatStatDate: Int = 0
):Serializable
