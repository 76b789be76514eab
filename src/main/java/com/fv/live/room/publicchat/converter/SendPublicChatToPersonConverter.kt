/*
 * Builds the "msg_room" TCP request for a public chat message aimed at one user. convert supplies
 * the auth key from the Bundle, and buildCommand adds the target's id, name and torid next to the
 * room and text.
 */
package com.fv.live.room.publicchat.converter

import android.os.Bundle
import com.hf.baselib.socketcore.TcpRequest
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.socketcore.chatcore.PublicChatBean
import com.hf.baselib.utils.AppInfoUtils
import org.json.JSONException
import org.json.JSONObject

class SendPublicChatToPersonConverter(private val message : String?, private val uid : String?,
																			private val toid : String?,private val toName : String?,private val torid : String?) : TcpRequestConverter<PublicChatBean>(){
	/**
	 * "r" is filled from uid, and toid is written twice, under "t" and under "toid". Returns an
	 * empty string if a JSON put throws.
	 */
	fun buildCommand(authKey: String?):String?{
		val realCommandObj = JSONObject()
		try {
			val realContent = JSONObject()
			realContent.put("r", uid)//房间号
			realContent.put("ak",authKey)//当前登录用户的ak
			realContent.put("t",toid)
			realContent.put("m", message)//发送的消息
			realContent.put("to", toName)/*目标用户名字*/
			realContent.put("torid", torid)
			realContent.put("toid", toid)


			realCommandObj.put("t", "msg_room")
			realCommandObj.put("ic", AppInfoUtils.getAppInfo())
			realCommandObj.put("content", realContent)
			return generateCommand(realCommandObj)
		}catch (e:JSONException){
			e.printStackTrace()
		}
		return ""
	}

	override fun convert(data: Bundle): TcpRequest {
		return TcpRequest(buildCommand(data.getString("auth_key")))
	}

}
