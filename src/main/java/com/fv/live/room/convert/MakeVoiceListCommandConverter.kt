/*
 * Builds the request for the mic queue list; the message carries only a command name and the ic
 * value, with no content object.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 请求排麦列表
 */
class MakeVoiceListCommandConverter : RadioTcpRequestConverter<Any>() {

    private fun buildRequestJson(): String? {
        val json = JSONObject()

        try {
            // The inherited isVideoConvertRadio flag picks voiceLive_getlist over voice_getlist.
            if (isVideoConvertRadio) {
                json.put("t", "voiceLive_getlist")
            } else {
                json.put("t", "voice_getlist")
            }
            json.put("ic", AppInfoUtils.getAppInfo())
            return generateCommand(json)
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * The Bundle is ignored and the JSON is rebuilt on every call.
     */
    override fun convert(data: Bundle): TcpRequest? {
        return TcpRequest(buildRequestJson())
    }
}
