/*
 * Builds the TCP request that sends a message in a room. convert takes the auth key from a Bundle
 * and passes it, with the stored source event, to buildCommand. buildCommand nests the id, key,
 * room and text under "content", next to the outer command type t and the app info, then hands the
 * object to generateCommand.
 */
package com.fv.live.room.publicchat.converter

import android.os.Bundle
import android.text.TextUtils
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

class SendFlyConverter(
    private val tid: String?,
    private val roomId: String?,
    private val contents: String?,
    val t: String?,
    private val sourceEvent: String?
) : TcpRequestConverter<Any>() {
    /**
     * Returns null if any JSON put throws. The inner "t" carries tid, while the outer "t" carries
     * the constructor's t.
     */
    fun buildCommand(authKey: String?, source_event: String?): String? {
        val realCommandObj = JSONObject()
        try {
            val realContent = JSONObject()
            realContent.put("t", tid)
            realContent.put("ak", authKey)
            realContent.put("r", roomId)
            realContent.put("m", contents)
            // The source_event key is left out entirely when the value is null or empty.
            if (!TextUtils.isEmpty(source_event)) {
                realContent.put("source_event", source_event)
            }
            realCommandObj.put("t", t)
            realCommandObj.put("ic", AppInfoUtils.getAppInfo())
            realCommandObj.put("content", realContent)

            return generateCommand(realCommandObj)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * The source event comes from the constructor, not from the Bundle.
     */
    override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(buildCommand(data.getString("auth_key"), sourceEvent))
    }
}
