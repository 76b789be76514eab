/*
 * Builds the room_setvoiceroom request from a title, a message and a tag fixed at construction;
 * convert ignores its Bundle.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

// 修改直播间标题 描述等

class RadioGameIntroConverter(
    val title: String,
    val message: String,
    val tag: String
) : TcpRequestConverter<Any>() {

    fun buildRequestJson(): String? {
        val json = JSONObject()

        try {
            val content = JSONObject()
            // All three are non-null and sent unconditionally, so an empty string is sent as ""
            // rather than omitted.
            content.put("title", title)
            // The message parameter is sent under the key playIntro.
            content.put("playIntro", message)
            content.put("tag", tag)

            json.put("t", "room_setvoiceroom")
            json.put("ic", AppInfoUtils.getAppInfo())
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
