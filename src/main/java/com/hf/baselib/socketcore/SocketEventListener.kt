/*
 * Callback for a socket-opened event; implementations may throw JSONException.
 */
package com.hf.baselib.socketcore

import org.json.JSONException

interface SocketEventListener {
    @Throws(JSONException::class)
    fun onSocketOpened()
}
