/*
 * Builds the socket command that accepts an invitation. Seat and inviteId go into a content object
 * under the fixed type voice_invite_agree, and this type does not vary with isVideoConvertRadio.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 同意邀请
 */
class MakeVoiceInviteAgreeCommandConverter(
    var seat: String? = null,
    var inviteId: String? = null
) : RadioTcpRequestConverter<Any>() {

    private fun buildCommand(): String? {

        val jsonBody: JSONObject = JSONObject()
        try {
            val jsonContent: JSONObject = JSONObject()
            jsonContent.put("seat", seat)
            jsonContent.put("inviteId", inviteId)
            jsonBody.put("t", "voice_invite_agree")
            jsonBody.put("ic", AppInfoUtils.getAppInfo())
            jsonBody.put("content", jsonContent)
            return generateCommand(jsonBody)
        } catch (e: JSONException) {
            e.printStackTrace()
            // A JSONException prints its trace and returns null, which convert wraps unchanged.
            return null
        }
    }

    /**
     * The bundle is ignored, and each call rebuilds the command from the current seat and
     * inviteId.
     */
    public override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(buildCommand())
    }

}
