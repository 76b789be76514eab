/*
 * Handles a room-entry welcome socket message. It parses the "content" object into a WelcomeBean
 * stamped with the type id, may insert a guide message into public chat, then posts the bean and
 * an EnterEvent wrapping it on HFBus. A missing content object or a failed parse yields null, with
 * no chat item and no events.
 */
package com.fv.live.room.msgmanager

import android.text.TextUtils
import com.fv.live.room.bean.WelcomeBean
import com.fv.live.room.event.EnterEvent
import com.fv.live.room.publicchat.style.LiveRoomChatStyleUtils
import com.fv.live.room.util.RoommsgBeanFormatUtils
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.socketcore.TcpPipeBusProxy
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class WelcomeBeanManager:CommonMessageBeanManager<WelcomeBean,ChatMsgSocketCallBack>() {
    companion object{
        const val TAG = "WelcomeBeanManager"
    }

    override fun onProcessMessageBean(contentJson: JSONObject?, typeId: Int?): WelcomeBean? {
        val messageJson = contentJson?.optJSONObject("content")
        HFLog.d(TAG, "----onProcessMessageBean---$messageJson")
        if(messageJson != null){
            val welcomeBean = JsonParseUtils.json2Obj(messageJson.toString(),WelcomeBean::class.java)
            HFLog.d(TAG, "----解析了welcomeBean:---$welcomeBean")
            if(welcomeBean != null){
                welcomeBean.typeId = typeId

                //有别名且有引导文案时, 在公聊区插入引导消息
                if(!TextUtils.isEmpty(welcomeBean.alias) && welcomeBean.roomGuideConfig != null && !TextUtils.isEmpty(welcomeBean.roomGuideConfig?.desc)) {
                    // The alias is copied into the guide config before formatting, so the
                    // formatted message is built with it.
                    welcomeBean.roomGuideConfig?.alias = welcomeBean.alias
                    val msgBean = RoommsgBeanFormatUtils.formatFromWelcomeBean(welcomeBean)
                    // The view type is set before styling, so it is in place when chatStyleHandle
                    // receives the bean.
                    msgBean?.itemViewType = 7
                    val itemBean = LiveRoomChatStyleUtils.chatStyleHandle(msgBean)
                    if(itemBean != null){
                        TcpPipeBusProxy.addRoomChatMsg(itemBean)
                    }
                }


                // Both events are posted whether or not a guide message was added: the bean first,
                // then the EnterEvent.
                HFBus.getInstance().postEvent(welcomeBean)
                HFBus.getInstance().postEvent(EnterEvent(welcomeBean))

                return welcomeBean
            }

        }
        return null
    }

    override fun processCallBack(t: WelcomeBean?, callBack: ChatMsgSocketCallBack?) {

    }
}
