/*
 * Builds the socket command that accepts a user's voice request. The target tuid is nested in a
 * content object. The type string depends on the inherited isVideoConvertRadio flag. convert wraps
 * the command in a TcpRequest.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 接受语音发言
 */
class MakeVoiceAgreeCommandConverter() : RadioTcpRequestConverter<Any>() {

    /**
     * Target user ID. It stays null unless set through the secondary constructor or assigned
     * later, and it is read only when the command is built.
     */
    var tuid: String? = null

    constructor(tuid: String) : this() {
        this.tuid = tuid
    }

    private fun buildCommand(): String? {

        val jsonBody: JSONObject = JSONObject()
        try {
            val jsonContent: JSONObject = JSONObject()
            jsonContent.put("tuid", tuid)
            // When isVideoConvertRadio is true the voiceLive_agree type is sent, otherwise
            // voice_agree.
            if (isVideoConvertRadio) {
                jsonBody.put("t", "voiceLive_agree")
            } else {
                jsonBody.put("t", "voice_agree")
            }
            jsonBody.put("ic", AppInfoUtils.getAppInfo())
            jsonBody.put("content", jsonContent)
            return generateCommand(jsonBody)
        } catch (e: JSONException) {
            e.printStackTrace()
            // A JSONException yields null, which convert hands to TcpRequest unchanged.
            return null
        }
    }

    public override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(buildCommand())
    }

}
