/*
 * Builds a seat-operation command from the tuid, operation and optional fields, and wraps it in a
 * TcpRequest when convert runs. The JSON is rebuilt from the constructor values each time the
 * private getter is read.
 */
package com.fv.live.connectseat.convert

import android.os.Bundle
import android.text.TextUtils
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONException
import org.json.JSONObject

class ConnectSeatOperaConverter @JvmOverloads constructor(val tuid:String?,
                                val type:String="",
                                val ispk:Int = 0,
                                val random:Int = 0,
                                val operation:String) : TcpRequestConverter<Any?>() {
    private val cmdContent:String?
    get(){
        val jsonObject = JSONObject()
        try {
            val content = JSONObject()
            content.put("tuid", tuid ?: "")
            // Only connect_user_agree carries ispk and random here, so a connect_invitation sends
            // just tuid and newTips.
            if ("connect_user_agree" == operation) {
                content.put("ispk", ispk)
                content.put("random", random)
            }
            // With the default empty type, a close sends no type key.
            if ("connect_close" == operation && !TextUtils.isEmpty(type)) {
                content.put("type", type)
            }
            content.put("newTips", "1")
            jsonObject.put("content", content)
            jsonObject.put("t", operation)
            HFLog.e("V6ConnectOperationConverter", jsonObject.toString())
            return generateCommand(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Null only after a JSONException, and convert passes it to TcpRequest unchanged.
        return null
    }

    /**
     * Ignores the Bundle, and each call builds the command again.
     */
    override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(cmdContent)
    }

}
