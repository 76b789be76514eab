/*
 * Builds a connect_volume command holding the given volume and wraps it in a TcpRequest when
 * convert runs.
 */
package com.fv.live.connectseat.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import org.json.JSONException
import org.json.JSONObject

class VoiceVolumeConverter(val volume: String) : TcpRequestConverter<Any>()  {


    override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(cmdContent)
    }

    /**
     * Calls buildCommand on every read, so no command text is cached.
     */
    private   val cmdContent:String?
    get() = buildCommand(volume)



    /**
     * The volume is sent as the given string, with no parsing or range check.
     */
    private fun buildCommand(volume:String):String?{
        try {
            val jsonObject = JSONObject()
            val content = JSONObject()
            jsonObject.put("t", "connect_volume")
            content.put("volume", volume)
            jsonObject.put("content", content)
            return generateCommand(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Only reached after a JSONException.
        return null
    }
}
