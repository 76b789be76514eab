/*
 * Parses the nested "content" object of a user-level-update socket message into a
 * UserLevelUpdateBean, posts it on HFBus for any listener, and returns it.
 */
package com.fv.live.room.msgmanager

import com.hf.baselib.bean.UserLevelUpdateBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class UserLevelUpdateManager:CommonMessageBeanManager<UserLevelUpdateBean,ChatMsgSocketCallBack>() {
    companion object{
        const val TAG = "UserLevelUpdateManager"
    }

    override fun onProcessMessageBean(contentJson: JSONObject?, typeId: Int?): UserLevelUpdateBean? {
        val messageJson = contentJson?.optJSONObject("content")
        HFLog.d(TAG, "----onProcessMessageBean---$messageJson")
        // A missing content object or a failed parse returns null without posting any event.
        if(messageJson != null){
            val userLevelUpdateBean = JsonParseUtils.json2Obj(messageJson.toString(),UserLevelUpdateBean::class.java)
            HFLog.d(TAG, "----解析了userLevelUpdateBean:---$userLevelUpdateBean")
            if(userLevelUpdateBean!=null){
                // Posted before returning, so bus subscribers see the update during this call.
                HFBus.getInstance().postEvent(userLevelUpdateBean)
                return userLevelUpdateBean
            }
        }
        return null
    }

    override fun processCallBack(t: UserLevelUpdateBean?, callBack: ChatMsgSocketCallBack?) {

    }
}
