/*
 * Pairs a received message with a flag for H5.
 */
package com.hf.baselib.socketcore

import org.json.JSONObject

class H5MsgReceiver constructor(
    typeId: Int,
    msg: String,
    var flag: String
) : RemoteMsgReceiver(typeId, msg) {

    /**
     * Builds {"flag", "content"}. If msg is not a JSON object, the error is printed and only flag
     * is returned.
     */
    fun getRawMsg(): String {
        val msgObj = JSONObject()
        try {
            msgObj.put("flag", flag)
            msgObj.put("content", JSONObject(msg))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return msgObj.toString()
    }
}
