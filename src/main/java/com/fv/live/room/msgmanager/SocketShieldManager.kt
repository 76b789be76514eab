/*
 * Applies room shielding settings from a socket message. It parses the message into a
 * SocketRoomSetingBean, passes the bean's content to RoomBlockConfigHelp.updateRoomToList and
 * returns the bean.
 */
package com.fv.live.room.msgmanager

import com.hf.baselib.bean.SocketRoomSetingBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.RoomBlockConfigHelp
import org.json.JSONObject

/**
 * 消息项目：屏蔽消息处理
 */
class SocketShieldManager: CommonMessageBeanManager<SocketRoomSetingBean, ChatMsgSocketCallBack>() {

    private val logTag = SocketShieldManager::class.java.simpleName
    override fun processCallBack(t: SocketRoomSetingBean?, back: ChatMsgSocketCallBack?) {

    }

    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): SocketRoomSetingBean? {
        val jsonObject = contentJson?.optJSONObject("content")
        // The content object is only checked for presence and for not being empty. The whole
        // message, not content, is what gets parsed.
        return if (null==jsonObject || jsonObject.length()==0) null else {
            JsonParseUtils.json2Obj(
                contentJson.toString(),
                SocketRoomSetingBean::class.java
            )
                .apply {
                    RoomBlockConfigHelp.updateRoomToList(content)
                }
        }
    }
}
