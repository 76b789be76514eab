/*
 * Builds the request that moves the current user to another seat, always under command
 * voice_seat_change regardless of isVideoConvertRadio; convert ignores its Bundle and reads seat
 * at call time.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 切换座位
 */
class MakeVoiceSeatChangeCommandConverter : RadioTcpRequestConverter<Any> {

    constructor()

    constructor(seat: String?) {
        this.seat = seat
    }

    var seat: String? = null

    private fun buildRequestJson(): String? {
        val json = JSONObject()

        try {
            val content = JSONObject()
            // No empty check here: a seat of "" is sent as an empty string, while null leaves the
            // key out because org.json drops null values on put.
            content.put("seat", seat)

            json.put("t", "voice_seat_change")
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
