/*
 * Builds the socket request that invites a user onto a mic seat. convert ignores its Bundle and
 * calls buildRequestJson, which reads type, tuid and seat at that moment, so they must be set by
 * constructor or property before convert runs. Unlike most sibling converters it never checks
 * isVideoConvertRadio and always sends command voice_invite.
 */
package com.fv.live.room.convert

import android.os.Bundle
import android.text.TextUtils
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 邀请上麦
 */
class MakeVoiceInviteStartCommandConverter : RadioTcpRequestConverter<Any> {

    constructor()

    constructor(type: String?, tuid: String?, seat: String?) {
        this.type = type
        this.tuid = tuid
        this.seat = seat
    }

    var type: String? = null

    var tuid: String? = null

    var seat: String? = null

    private fun buildRequestJson(): String? {
        val json = JSONObject()

        try {
            val content = JSONObject()
            // Each key is written only when its value is non-null and non-empty, so type = ""
            // yields a content without a type key.
            if (!TextUtils.isEmpty(type)) {
                content.put("type", type)
            }
            if (!TextUtils.isEmpty(tuid)) {
                content.put("tuid", tuid)
            }
            if (!TextUtils.isEmpty(seat)) {
                content.put("seat", seat)
            }

            json.put("t", "voice_invite")
            json.put("ic", AppInfoUtils.getAppInfo())
            json.put("content", content)

            return generateCommand(json)
        } catch (e: JSONException) {
            e.printStackTrace()
            // On a JSONException the method returns null, and convert passes that null straight to
            // TcpRequest.
            return null
        }
    }


    override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(buildRequestJson())
    }
}
