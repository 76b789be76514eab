/*
 * Base for outgoing socket requests: a subclass builds a TcpRequest in convert. The
 * generateCommand helpers stamp the payload with askId and app info, encrypt it with HFSocketUtil
 * and frame it as a sendmessage command. sendTcpCmd reads the same askId to match the reply.
 */
package com.hf.baselib.socketcore

import android.os.Bundle
import android.text.TextUtils
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

abstract class TcpRequestConverter<T>(var content: T? = null) {

    /**
     * 客户端请求id，用于关联服务端响应数据
     */
    private var askIdValue:String? = null

    /**
     * Generated once per converter from AppInfoUtils.uuId plus a random UUID and then cached, so
     * every command and the reply filter see the same value.
     */
    val askId: String
        get() {
            if (TextUtils.isEmpty(askIdValue)) {
                askIdValue = AppInfoUtils.uuId + UUID.randomUUID().toString()
            }
            return askIdValue!!
        }

    /**
     * TCP数据发送时调用
     */
    abstract fun convert(data: Bundle): TcpRequest?

    @Throws(JSONException::class)
    fun generateCommand(content: JSONObject?,operId:String?): String? {
        // These overloads work on the content argument, not the content property. put replaces any
        // askId or ic already present, and operId is added only when non-empty.
        content?.put("askId",askId)
        content?.put("ic",getAppInfo())
        if(!TextUtils.isEmpty(operId)) content?.put("operId",operId)
        val dataBuilder = StringBuffer().append("command=sendmessage\r\n").append("content=")
            .append(HFSocketUtil.encryptContent(content.toString())).append("\r\n")
        return dataBuilder.toString()
    }

    @Throws(JSONException::class)
    open fun generateCommand(content: VmSocketParamBean<*>): String? {
        content.askId = askId
        content.ic = getAppInfo()

        val jsonString = JsonParseUtils.obj2Json(content)
        HFLog.e("socket",jsonString)
        val dataBuilder = StringBuffer().append("command=sendmessage\r\n").append("content=")
            .append(HFSocketUtil.encryptContent(jsonString)).append("\r\n")
        return dataBuilder.toString()
    }

    @Throws(JSONException::class)
    open fun generateCommand(content: JSONObject): String? {
       content.put("askId", askId)
       content.put("ic", getAppInfo())
        HFLog.dToFile("socket发送消息",content.toString())
        val dataBuilder = StringBuffer().append("command=sendmessage\r\n").append("content=")
            .append(HFSocketUtil.encryptContent(content.toString())).append("\r\n")

        return dataBuilder.toString()
    }

    fun getAppInfo(): String? {
       return AppInfoUtils.appInfo
    }
}
