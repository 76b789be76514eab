/*
 * Builds the request that refuses a user's mic request, identified by tuid. The command name
 * depends on the inherited isVideoConvertRadio flag, and convert rebuilds the JSON from the
 * current tuid on each call, ignoring its Bundle.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 拒绝上麦
 */
class MakeVoiceRefuseCommandConverter : RadioTcpRequestConverter<Any> {

    constructor()

    constructor(tuid: String) {
        this.tuid = tuid
    }

    var tuid: String? = null

    private fun buildRequestJson(): String? {
        val json = JSONObject()

        try {
            val content = JSONObject()
            // Put without an empty check: with the no-arg constructor tuid stays null, and
            // org.json's put with a null value leaves the key out, so content is then {}.
            content.put("tuid", tuid)

            if (isVideoConvertRadio) {
                json.put("t", "voiceLive_refuse")
            } else {
                json.put("t", "voice_refuse")
            }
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
