/*
 * Builds the voice_getToken socket request. Its body holds only that type and the app info, with
 * no content object, and it does not check isVideoConvertRadio.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

class MakeVoiceGetTokenCommandConverter :
    RadioTcpRequestConverter<Any?>() {

    private fun buildCommand(): String? {

        val jsonBody: JSONObject = JSONObject()
        try {
            jsonBody.put("t", "voice_getToken")
            jsonBody.put("ic", AppInfoUtils.getAppInfo())
            return generateCommand(jsonBody)
        } catch (e: JSONException) {
            e.printStackTrace()
            // A JSONException yields null, which is then wrapped in a TcpRequest.
            return null
        }
    }

    /**
     * A new TcpRequest is created on every call, so the result is never null despite the nullable
     * return type.
     */
    public override fun convert(data: Bundle): TcpRequest? {
        return TcpRequest(buildCommand())
    }

}
