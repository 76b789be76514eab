package com.hf.baselib.volcanoengine.event

import org.json.JSONObject
import java.io.Serializable

/**
 * Extends Serializable, so every field of an implementation must also be serializable.
 */
interface IV6StatisticsEvent : Serializable {

    /**
     * 向服务端上报的事件名称
     */
    val eventName: String

    /**
     * 向服务端上报的参数
     *
     * @return null or JSONObject
     */
    val params: JSONObject?
}
