/*
 * Listener for each ReceiveEvent; onReceive may throw JSONException to its caller.
 */
package com.hf.baselib.socketcore

import java.util.EventListener
import org.json.JSONException

interface ReceiveListener : EventListener{

    @Throws(JSONException::class)
    fun onReceive(event: ReceiveEvent?)

}
