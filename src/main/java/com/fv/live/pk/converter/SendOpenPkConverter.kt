/*
 * Builds the socket request that opens a PK; convert ignores the Bundle it is given and wraps a
 * JSON command built only from the constructor values. The JSON holds the operation under t and
 * app info under ic. It also holds a content object with newTips fixed to 1, the isAgain value,
 * and isGemstone only when that value is non-empty.
 */
package com.fv.live.pk.converter

import android.os.Bundle
import android.text.TextUtils

import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.utils.AppInfoUtils

import org.json.JSONException
import org.json.JSONObject

class SendOpenPkConverter(
    /**
     * 接口类型
     */
    val operation: String,
    /**
     * 是否再次PK当前对手
     */
    val isAgain: String,
    /**
     * 是否使用宝石，为空时不传
     */
    val isGemstone: String = ""
) : TcpRequestConverter<Any?>() {

    override fun convert(data: Bundle): TcpRequest {
        return TcpRequest(this.buildCommand())
    }



    /**
     * If any put throws JSONException, the stack trace is printed and null is returned, and
     * convert passes that null into TcpRequest.
     */
    private fun buildCommand(): String? {
        val jsonObj = JSONObject()
        val contentObj = JSONObject()
        try {
            jsonObj.put("t", operation)
            jsonObj.put("ic", AppInfoUtils.getAppInfo())
            contentObj.put("newTips", "1")
            contentObj.put("isAgain", isAgain)
            // With the default isGemstone the key is left out, so content carries only newTips and
            // isAgain.
            if(!TextUtils.isEmpty(isGemstone)){
                contentObj.put("isGemstone", isGemstone)
            }
            jsonObj.put("content", contentObj)
            return generateCommand(jsonObj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

}
