/*
 * Builds a room_addbaduser command for one uid and wraps it in a TcpRequest.
 */
package com.fv.live.connectseat.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import org.json.JSONException
import org.json.JSONObject

class SendRoomAddBadUserConverter(var uid: String?) : TcpRequestConverter<Any>() {
    /**
     * The Bundle is ignored. Because uid is a var, the value it holds when convert runs is the one
     * sent.
     */
    override fun convert(data: Bundle): TcpRequest? {
        return  TcpRequest(cmdContent)
    }

    private val cmdContent:String?
    get() {
        val jsonObject = JSONObject()
        val content = JSONObject()
        try {
            jsonObject.put("t", "room_addbaduser")
            // The uid goes under the key t inside content, and a null uid is sent as an empty
            // string.
            content.put("t", uid ?: "")
            jsonObject.put("content", content)
            return generateCommand(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return  null
    }

}
