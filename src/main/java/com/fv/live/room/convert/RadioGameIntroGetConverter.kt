/*
 * Builds the room_getvoiceroom request, which takes no parameters: content is an empty object sent
 * alongside the command name and ic, and convert ignores its Bundle.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

class RadioGameIntroGetConverter : TcpRequestConverter<Any>() {

    private fun buildRequestJson(): String? {
        val json = JSONObject()

        try {
            val content = JSONObject()
            json.put("t", "room_getvoiceroom")
            json.put("ic", AppInfoUtils.getAppInfo())
            // content is sent as {} rather than left out.
            json.put("content", content)
            return generateCommand(json)
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }


    override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(buildRequestJson())
    }
}
