/*
 * Builds a PK command whose top-level t is the given operation and whose content carries newTips
 * and isAgain, then wraps it in a TcpRequest when convert runs.
 */
package com.fv.live.connectseat.convert

import android.os.Bundle
import android.text.TextUtils
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import org.json.JSONException
import org.json.JSONObject

class SendPeoplePkConverter(val operation:String,
                            val isAgain:String,
                            val isGemstone:String=""):TcpRequestConverter<Any>() {


    private  val cmdContent:String?
    get(){
        var jsonObject = JSONObject()
        var content = JSONObject()
        try {
            jsonObject.put("t", operation)
            content.put("newTips", "1")
            content.put("isAgain", isAgain)
            // isGemstone is sent only when it is non-empty, so the default leaves the key out. For
            // example, isAgain "0" with no gemstone gives content {"newTips":"1","isAgain":"0"}.
            if (!TextUtils.isEmpty(isGemstone)) {
                content.put("isGemstone", isGemstone)
            }
            jsonObject.put("content", content)
            return generateCommand(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Null after a JSONException, and convert passes it on to TcpRequest.
        return  null
    }

    override fun convert(data: Bundle): TcpRequest {
        return  TcpRequest(cmdContent)
    }
}
