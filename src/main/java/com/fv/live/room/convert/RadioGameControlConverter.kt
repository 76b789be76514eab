/*
 * Builds a miniGame_game request that controls a game in the room. Callers set game, method and
 * rid through the three-argument constructor, then assign any optional fields before convert.
 * convert ignores its Bundle and calls the public buildRequestJson, which reads every field at
 * that moment.
 */
package com.fv.live.room.convert

import android.os.Bundle
import android.text.TextUtils
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

class RadioGameControlConverter : TcpRequestConverter<Any> {
    constructor() : super() {}

    /**
     * All fields start as "", which the empty checks below treat as absent.
     */
    var game: String? = ""
    var method: String? = ""
    var rid: String? = ""
    var type: String? = ""
    var tuid: String? = ""
    var roundId: String? = ""
    var invitationId: String? = ""

    constructor(game: String, method: String, rid: String) {
        this.game = game
        this.method = method
        this.rid = rid
    }

    fun buildRequestJson(): String? {
        val json = JSONObject()
        val content = JSONObject()
        try {
            // game and method are sent even when empty; only a null drops them, since org.json's
            // put removes a key for a null value.
            content.put("game", game)
            content.put("method", method)

            if (!TextUtils.isEmpty(type)) {
                content.put("type", type)
            }
            if (!TextUtils.isEmpty(rid)) {
                content.put("rid", rid)
            }
            if (!TextUtils.isEmpty(tuid)) {
                content.put("tuid", tuid)
            }
            if (!TextUtils.isEmpty(roundId)) {
                // The roundId property is sent under the key prevRoundId.
                content.put("prevRoundId", roundId)
            }

            if (!TextUtils.isEmpty(invitationId)) {
                content.put("invitationId", invitationId)
            }

            json.put("content", content)
            json.put("t", "miniGame_game")
            json.put("ic", AppInfoUtils.getAppInfo())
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
