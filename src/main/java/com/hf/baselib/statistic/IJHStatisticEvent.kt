/*
 * Serializable event contract: a required name plus optional JSON parameters.
 */
package com.hf.baselib.statistic

import java.io.Serializable
import org.json.JSONObject

interface IJHStatisticEvent : Serializable {
    val eventName: String

    val params: JSONObject?
}
