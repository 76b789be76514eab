/*
 * Builds the JSON command text for a seat operation, such as agreeing, inviting or closing, and
 * wraps it in a TcpRequest. convert ignores its Bundle and reads cmdContent. That getter rebuilds
 * the JSON from the constructor values on every access, so the request holds exactly the values
 * given at construction.
 */
package com.fv.live.connectseat.convert

import android.os.Bundle
import android.text.TextUtils
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONException
import org.json.JSONObject

/**
 * 操作麦上信息，如同意上麦、连麦邀请、关闭麦等操作
 */
class ConnectOperationConverter @JvmOverloads constructor(val tuid:String?,
                                val type:String ="",
                                val ispk:Int = 0,
                                val random:Int = 0,
                                val operation:String) : TcpRequestConverter<Any?>() {
    /**
     * The Bundle is never read, and every value comes from the constructor.
     */
    override fun convert(data: Bundle):TcpRequest{
        return  TcpRequest(cmdContent)
    }

    val cmdContent: String?
        get(){
            val jsonObject = JSONObject()
            try {
                val content = JSONObject()
                content.put("tuid",tuid?:"")
                // Only agree and invitation carry ispk and random. For example, agree with tuid
                // null, ispk 1 and random 5 gives content
                // {"tuid":"","ispk":1,"random":5,"newTips":"1"}.
                if ("connect_user_agree" == operation || "connect_invitation" == operation) {
                    content.put("ispk", ispk)
                    content.put("random", random)
                }
                // type is added only for a close with a non-empty type, so the default empty
                // string leaves the key out.
                if ("connect_close" == operation && !TextUtils.isEmpty(type)) {
                    content.put("type", type)
                }
                content.put("newTips", "1")
                jsonObject.put("content",content)
                jsonObject.put("t",operation)
                HFLog.e("ConnectOperationConverter",jsonObject.toString())
                return generateCommand(jsonObject)
            }catch (e:JSONException){
                e.printStackTrace()
            }
            // Reached only after a JSONException, and convert then passes this null to TcpRequest.
            return null
        }
}
