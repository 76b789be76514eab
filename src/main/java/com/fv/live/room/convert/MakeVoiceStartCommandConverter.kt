/*
 * Builds the request that starts a user's turn on a mic, from constructor values plus the mutable
 * isPaiPai. buildRequestJson runs inside convert, so isPaiPai must be set before convert to be
 * included. The inherited isVideoConvertRadio flag chooses voiceLive_start or voice_start.
 */
package com.fv.live.room.convert

import android.os.Bundle
import android.text.TextUtils
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 开始上麦
 */
class MakeVoiceStartCommandConverter(
    val tuid: String?,
    val seat: String?,
    val sex: String?,
    val uploadip: String?,
    val sound: String? = null
) : RadioTcpRequestConverter<Any>() {

    /**
     * Only settable after construction; left null it is not sent.
     */
    var isPaiPai: String? = null

    private fun buildRequestJson(): String? {
        val json = JSONObject()

        try {
            val content = JSONObject()
            // sex falls back to "0" when null or empty, so it is always in content; each of the
            // other fields below is added only when non-empty.
            if (TextUtils.isEmpty(sex)) content.put("sex", "0") else content.put(
                "sex",
                sex
            )

            if (!TextUtils.isEmpty(seat)) {
                content.put("seat", seat)
            }

            if (!TextUtils.isEmpty(tuid)) {
                content.put("tuid", tuid)
            }

            if (!TextUtils.isEmpty(uploadip)) {
                content.put("uploadip", uploadip)
            }

            if (!TextUtils.isEmpty(isPaiPai)) {
                content.put("isPaiPai", isPaiPai)
            }

            // sound defaults to null in the constructor, so callers that omit it send no sound
            // key.
            if (!TextUtils.isEmpty(sound)) {
                content.put("sound", sound)
            }

            if (isVideoConvertRadio) {
                json.put("t", "voiceLive_start")
            } else {
                json.put("t", "voice_start")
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
