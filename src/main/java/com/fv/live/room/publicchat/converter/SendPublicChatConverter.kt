/*
 * Builds the TCP request for a plain public chat message. convert reads the auth key from the
 * Bundle, and buildCommand wraps the room id, key and text in a fixed "msg_room" command.
 */
package com.fv.live.room.publicchat.converter

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

class SendPublicChatConverter(val msg:String?,val toid:String?) : TcpRequestConverter<Any>() {
	/**
	 * The "r" field takes toid, and "ttt" is always sent empty. A JSON failure returns an empty
	 * string, where the fly converter returns null.
	 */
	fun buildCommand(authKey: String?): String? {
		val realCommandObj = JSONObject()
		try {
			val realContent = JSONObject()
			realContent.put("r", toid)//房间号
			realContent.put("ak",authKey)//当前登录用户的ak
			realContent.put("m", msg)//发送的消息
			realContent.put("ttt","")

			realCommandObj.put("t", "msg_room")
			realCommandObj.put("ic", AppInfoUtils.getAppInfo())
			realCommandObj.put("content", realContent)
			return generateCommand(realCommandObj)
		} catch (e: JSONException) {
			e.printStackTrace()
		}
		return ""
	}
	override fun convert(data: Bundle): TcpRequest {
		return TcpRequest(buildCommand(data.getString("auth_key")))
	}
}
