/*
 * Builds the sound-change socket command for a seat. Seat, state and tuid go into a content
 * object, and the type prefix follows the inherited isVideoConvertRadio flag. All three values are
 * read from the mutable properties at build time, so they can be changed before convert is called.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

class MakeVoiceChangeSoundCommandConverter(
    var seat: String? = null,
    var state: String? = null,
    var tuid: String? = null
) : RadioTcpRequestConverter<Any>() {

    private fun buildCommand(): String? {

        val jsonBody: JSONObject = JSONObject()
        try {
            val jsonContent: JSONObject = JSONObject()
            jsonContent.put("seat", seat)
            jsonContent.put("state", state)
            jsonContent.put("tuid", tuid)
            // When isVideoConvertRadio is true the type is voiceLive_change_sound, otherwise
            // voice_change_sound.
            if (isVideoConvertRadio) {
                jsonBody.put("t", "voiceLive_change_sound")
            } else {
                jsonBody.put("t", "voice_change_sound")
            }
            jsonBody.put("ic", AppInfoUtils.getAppInfo())
            jsonBody.put("content", jsonContent)
            return generateCommand(jsonBody)
        } catch (e: JSONException) {
            e.printStackTrace()
            // A JSONException yields null, which convert passes into TcpRequest.
            return null
        }
    }

    /**
     * The bundle is ignored, and the command reflects the current seat, state and tuid.
     */
    public override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(buildCommand())
    }

}
