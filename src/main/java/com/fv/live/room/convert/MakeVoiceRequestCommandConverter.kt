/*
 * Builds the request that joins the mic queue, optionally for a given seat. The two-argument
 * constructor delegates to the sex-only one and then sets seat. isPaiPai has no constructor
 * parameter and must be assigned as a property before convert, which reads all fields when it
 * builds the JSON. The inherited isVideoConvertRadio flag selects between two command names.
 */
package com.fv.live.room.convert

import android.os.Bundle
import android.text.TextUtils
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 请求排麦
 */
class MakeVoiceRequestCommandConverter : RadioTcpRequestConverter<Any> {

    constructor()

    constructor(sex: String?) {
        this.sex = sex
    }

    constructor(sex: String?, seat: String?) : this(sex) {
        this.seat = seat
    }

    var sex: String? = null

    var seat: String? = null

    var isPaiPai: String? = null

    private fun buildRequestJson(): String? {
        val json = JSONObject()

        try {
            val content = JSONObject()
            // sex is always present: null or "" becomes "0", while any other value such as "1" is
            // sent as given.
            if (TextUtils.isEmpty(sex)) content.put("sex", "0") else content.put(
                "sex",
                sex
            )
            if (!TextUtils.isEmpty(seat)) {
                content.put("seat", seat)
            }
            // Only a non-empty isPaiPai is sent; null or "" leaves the key out.
            if (!TextUtils.isEmpty(isPaiPai)) {
                content.put("isPaiPai", isPaiPai)
            }

            if (isVideoConvertRadio) {
                json.put("t", "voiceLive_request")
            } else {
                json.put("t", "voice_request")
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
