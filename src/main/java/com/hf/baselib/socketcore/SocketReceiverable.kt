/*
 * Handler contract that takes a parsed JSON message, its type id and a typed callback.
 */
package com.hf.baselib.socketcore

import org.json.JSONException
import org.json.JSONObject

interface SocketReceiverable<T> {
    @Throws(JSONException::class)
    fun processMessageBean(contentJson: JSONObject?, typeID: Int?, callBack: T?)
}
