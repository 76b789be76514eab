/*
 * Parses the whole socket message into a LiveMessage and stamps it with the caller's type ID. It
 * then hands the message to the socket callback as a live warning, rather than using the event
 * bus.
 */
package com.fv.live.room.msgmanager

import com.alibaba.android.arouter.utils.TextUtils
import com.hf.baselib.bean.LiveMessage
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import org.json.JSONObject

/*
*
 * 直播内容
*/
class LiveMessageManager : CommonMessageBeanManager<LiveMessage, ChatMsgSocketCallBack>() {
    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): LiveMessage? {
        // A null message, or one whose text form is empty, is dropped before parsing.
        if (contentJson == null || TextUtils.isEmpty(contentJson.toString())) {
            return null
        }
        val liveMessage = JsonParseUtils.json2Obj(
            contentJson.toString(),
            LiveMessage::class.java
        )
        // The typeID passed in overwrites whatever value parsing left in typeId.
        liveMessage.typeId = typeID
        return liveMessage
    }

    override fun processCallBack(t: LiveMessage?, back: ChatMsgSocketCallBack?) {
        // With a null callback the message is silently dropped.
        back?.handlerLiveWarning(t)
    }

}
