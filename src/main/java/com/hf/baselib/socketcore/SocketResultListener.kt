/*
 * Receives a raw message string to dispatch; implementations may throw JSONException.
 */
package com.hf.baselib.socketcore

import org.json.JSONException

interface SocketResultListener {
    @Throws(JSONException::class)
    fun dispatchMsg(content: String?)
}
