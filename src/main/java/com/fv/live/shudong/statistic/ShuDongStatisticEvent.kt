package com.fv.live.shudong.statistic

import com.hf.baselib.volcanoengine.event.IV6StatisticsEvent
import org.json.JSONObject

/**
 * 树洞数数事件：事件名加上报参数。
 */
class ShuDongStatisticEvent(
    override val eventName: String,
    override val params: JSONObject
) : IV6StatisticsEvent
