/*
 * Turns a 404 privilege-change socket message into an AuthKeyBean tagged with its type id, which
 * processCallBack then forwards to the chat callback's onUserPrivChange.
 */
package com.fv.live.room.msgmanager

import com.hf.baselib.bean.AuthKeyBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONObject

class UserPrivChangeManager : CommonMessageBeanManager<AuthKeyBean, ChatMsgSocketCallBack>() {
    var logTag = "UserPrivChangeManager"

    override fun onProcessMessageBean(contentJson: JSONObject?, typeId: Int?): AuthKeyBean? {
        HFLog.dToFile(logTag, "-----收到404消息---$contentJson")
        val parseObj = JsonParseUtils.json2Obj(contentJson?.optJSONObject("content").toString(), AuthKeyBean::class.java)
        // The incoming typeId is copied onto the bean, so the receiver of onUserPrivChange gets it
        // along with the bean.
        parseObj.typeId = typeId
        return parseObj
    }

    override fun processCallBack(t: AuthKeyBean?, callBack: ChatMsgSocketCallBack?) {
        // A null callback skips the notification without error.
        callBack?.onUserPrivChange(t)
    }

}
