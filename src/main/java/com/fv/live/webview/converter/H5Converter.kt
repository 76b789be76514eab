/*
 * Builds an encrypted TCP send-message request from a JSON config. convert takes the "data" string
 * from jsonConfig, substitutes the auth key from the bundle, and parses the result as JSON.
 * generateCommand then adds app info under "ic" and encrypts the JSON into CRLF-terminated command
 * lines.
 */
package com.fv.live.webview.converter

import android.os.Bundle
import android.text.TextUtils

import com.hf.baselib.socketcore.HFSocketUtil
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog

import org.json.JSONObject

class H5Converter(private val jsonConfig: String) : TcpRequestConverter<String>() {
    override fun generateCommand(content: JSONObject): String {
        content.put("ic", AppInfoUtils.getAppInfo())
        val sb = StringBuffer()
        sb.append("command=sendmessage\r\n")
                .append("content=").append(HFSocketUtil.encryptContent(content.toString())).append("\r\n")
        return sb.toString()
    }

    override fun convert(bundle: Bundle): TcpRequest {
        val authKey = bundle.getString("auth_key")
        var result = JsonParseUtils.getString(JSONObject(jsonConfig), "data")
        // The placeholder is replaced only when it is present and the bundle holds a non-empty
        // auth_key; otherwise it stays in the payload literally.
        if (result.contains("%\$authkey\$%") && !TextUtils.isEmpty(authKey) && authKey != null) result = result.replace("%\$authkey\$%", authKey, false)
        HFLog.d("H5Converter","convert--->result==${result}")
        // The result must be valid JSON after substitution, or the JSONObject constructor throws
        // JSONException.
        return TcpRequest(generateCommand(JSONObject(result)))
    }
}
