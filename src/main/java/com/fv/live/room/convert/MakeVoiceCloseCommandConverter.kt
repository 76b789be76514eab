/*
 * Builds the socket command that closes a user's voice on a seat. Tuid and seat go into a content
 * object, and the type follows the inherited isVideoConvertRadio flag. convert wraps the result in
 * a TcpRequest.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

class MakeVoiceCloseCommandConverter(
    var tuid: String? = null,
    var seat: String? = null
) :
    RadioTcpRequestConverter<Any>() {

    private fun buildCommand(): String? {

        val jsonBody: JSONObject = JSONObject()
        try {
            val jsonContent: JSONObject = JSONObject()
            jsonContent.put("tuid", tuid)
            jsonContent.put("seat", seat)
            // When isVideoConvertRadio is true the type is voiceLive_close, otherwise voice_close.
            if (isVideoConvertRadio) {
                jsonBody.put("t", "voiceLive_close")
            } else {
                jsonBody.put("t", "voice_close")
            }
            jsonBody.put("ic", AppInfoUtils.getAppInfo())
            jsonBody.put("content", jsonContent)
            return generateCommand(jsonBody)
        } catch (e: JSONException) {
            e.printStackTrace()
            // A JSONException prints its trace and returns null, which convert passes on to
            // TcpRequest.
            return null
        }
    }

    /**
     * The bundle is not read, and the command is rebuilt from tuid and seat on each call.
     */
    public override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(buildCommand())
    }

}
