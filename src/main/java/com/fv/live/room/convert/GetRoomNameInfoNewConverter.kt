/*
 * Builds the room naming-count socket request. Its JSON body holds only a type string, chosen by
 * mIsNewTemplate, and the current app info. convert wraps that command in a TcpRequest.
 */
package com.fv.live.room.convert

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 房间-获取冠名数量请求
 */
class GetRoomNameInfoNewConverter(var mIsNewTemplate: Boolean = false) :
    TcpRequestConverter<Any>() {

    fun buildNamingNumsCommand(): String? {

        val jsonBody: JSONObject = JSONObject()
        try {
            jsonBody.put(
                "t",
                if (mIsNewTemplate) "videoLoveProp_voice_naming_nums" else "prop_voice_naming_nums"
            )
            jsonBody.put("ic", AppInfoUtils.getAppInfo())
            return generateCommand(jsonBody)
        } catch (e: JSONException) {
            e.printStackTrace()
            // On a JSONException the stack trace is printed and null is returned, and convert
            // passes that null straight into TcpRequest.
            return null
        }
    }

    /**
     * 转化为TcpRequest
     */
    override fun convert(data: Bundle): TcpRequest {

        // The bundle is not read, so the request depends only on mIsNewTemplate and the app info
        // at call time.
        return TcpRequest(buildNamingNumsCommand())
    }

}
