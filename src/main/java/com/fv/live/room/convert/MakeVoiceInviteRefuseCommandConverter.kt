/*
 * Builds the socket command that declines an invitation. The only content field is inviteId, sent
 * under the fixed type voice_invite_refuse regardless of isVideoConvertRadio.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 不同意邀请
 */
class MakeVoiceInviteRefuseCommandConverter(
    var inviteId: String? = null
) : RadioTcpRequestConverter<Any>() {

    private fun buildCommand(): String? {

        val jsonBody: JSONObject = JSONObject()
        try {
            val jsonContent: JSONObject = JSONObject()
            jsonContent.put("inviteId", inviteId)
            jsonBody.put("t", "voice_invite_refuse")
            jsonBody.put("ic", AppInfoUtils.getAppInfo())
            jsonBody.put("content", jsonContent)
            return generateCommand(jsonBody)
        } catch (e: JSONException) {
            e.printStackTrace()
            // On a JSONException null is returned, and convert passes it into TcpRequest.
            return null
        }
    }

    /**
     * The bundle is not read, and inviteId is taken from the mutable property at the moment of the
     * call.
     */
    public override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(buildCommand())
    }

}
