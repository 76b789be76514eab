/*
 * Builds one request carrying volume values for everyone on mic, from a map given at construction.
 * It extends TcpRequestConverter directly, so unlike the RadioTcpRequestConverter siblings it has
 * no video-mode command variant and always sends voice_volume_all.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.google.gson.Gson
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONException
import org.json.JSONObject

/**
 * 所有人上麦全部音量
 */
class MakeVoiceVolumeAllCommandConverter : TcpRequestConverter<Any> {

    constructor()

    constructor(volumeMap: Map<String, String>) {
        this.volumeMap = volumeMap
    }

    /**
     * With the no-arg constructor the map stays empty and the request carries "{}" as volumes.
     */
    private var volumeMap: Map<String, String> = mutableMapOf()


    private fun buildRequestJson(): String? {
        val json = JSONObject()

        try {
            val content = JSONObject()
            // Gson serialises the map to a string, so volumes is a JSON string inside content
            // rather than a nested object: {"1":"80"} becomes "volumes":"{\"1\":\"80\"}".
            content.put(
                "volumes",
                Gson().toJson(volumeMap)
            )

            json.put("t", "voice_volume_all")
            json.put("ic", AppInfoUtils.getAppInfo())
            json.put("content", content)

            // Logs the full message before generateCommand is applied.
            HFLog.d("MakeVoiceVolumeAllCommandConverter", "getContentData==$json")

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
