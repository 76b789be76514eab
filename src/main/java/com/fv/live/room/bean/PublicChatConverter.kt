/*
 * Builds a TcpRequest from a JSON command whose t field is the operation and whose content object
 * holds v and an empty reft; convert ignores its Bundle and rebuilds the command on every call.
 */
package com.fv.live.room.bean

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONException
import org.json.JSONObject

/**
 * Java callers may pass only operation, giving v 0 and content {"v":0,"reft":""}.
 */
class PublicChatConverter @JvmOverloads constructor(
    val v: Int = 0, val operation: String
) : TcpRequestConverter<Any>() {
    override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(cmdContent)
    }

    /**
     * On a JSONException the stack trace is printed and null is returned.
     */
    private val cmdContent: String?
        private get() {
            var obj = JSONObject()
            try {
                val json = JSONObject()
                json.put("v", v)
                json.put("reft", "")
                obj.put("content", json)
                obj.put("t", operation)
                HFLog.e("ConnectOperationConverter", obj.toString())
                return generateCommand(obj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return null
        }
}
