/*
 * Builds a miniGame_game request naming a game and a method, with an optional room, user, sex and
 * target user. The primary constructor takes game, method and rid. Each secondary constructor adds
 * one parameter and delegates to the one with one fewer, so the chain ends in the primary and then
 * assigns uid, sex and tuid in that order. Those three stay public vars and can also be set before
 * convert, which reads them when it builds the JSON.
 */
package com.fv.live.room.convert

import android.os.Bundle
import android.text.TextUtils
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

class RadioGameConverter(
    val game: String,
    val method: String,
    val rid: String? = null
) : TcpRequestConverter<Any>() {

    /**
     * These fields stay null unless a longer constructor or the caller assigns them.
     */
    var uid: String? = null
    var sex: String? = null
    var tuid: String? = null

    constructor(
        game: String,
        method: String,
        rid: String? = null,
        uid: String? = null
    ) : this(game, method, rid) {
        this.uid = uid
    }

    constructor(
        game: String,
        method: String,
        rid: String? = null,
        uid: String? = null,
        sex: String? = null
    ) : this(game, method, rid, uid) {
        this.sex = sex
    }

    constructor(
        game: String,
        method: String,
        rid: String? = null,
        uid: String? = null,
        sex: String? = null,
        tuid: String? = null
    ) : this(game, method, rid, uid, sex) {
        this.tuid = tuid
    }

    private fun buildRequestJson(): String? {
        val json = JSONObject()

        try {
            val content = JSONObject()
            // game and method are non-null types, so both are always present; the four optional
            // keys follow only when non-empty.
            content.put("game", game)
            content.put("method", method)

            if (!TextUtils.isEmpty(rid)) {
                content.put("rid", rid)
            }
            if (!TextUtils.isEmpty(uid)) {
                content.put("uid", uid)
            }
            if (!TextUtils.isEmpty(sex)) {
                content.put("sex", sex)
            }
            if (!TextUtils.isEmpty(tuid)) {
                content.put("tuid", tuid)
            }
            json.put("t", "miniGame_game")
            json.put("ic", AppInfoUtils.getAppInfo())
            json.put("content", content)
            return generateCommand(json)
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The Bundle is not read; every call rebuilds the JSON from the current fields.
     */
    override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(buildRequestJson())
    }
}
