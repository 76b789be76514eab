/*
 * Turns a system-notification socket message into a SysNotificationBean and, if it passes the
 * display filters, pushes a styled item into the room's public chat. onProcessMessageBean parses
 * the JSON and drops it when isFastVersionShow is "0", or when type 4354 meets a user whose
 * isFastVoiceFirstPay is not "0". It then reports a module statistic, fills the rank fields
 * through extractRank, formats by mtype and hands the styled item to TcpPipeBusProxy.
 */
package com.fv.live.room.msgmanager

import android.text.TextUtils
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.fv.live.room.publicchat.bean.SysNotificationBean
import com.fv.live.room.publicchat.style.LiveRoomChatStyleUtils
import com.fv.live.room.util.RoommsgBeanFormatUtils
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.socketcore.TcpPipeBusProxy
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONObject

class SysNotificationBeanManager : CommonMessageBeanManager<SysNotificationBean, ChatMsgSocketCallBack>() {
    companion object{

    }
    override fun onProcessMessageBean(contentJson: JSONObject?, typeId: Int?): SysNotificationBean? {
        HFLog.d("SysNotificationBeanManager", "--onProcessMessageBean---$typeId---$contentJson")
        if(contentJson ==null){
            return null
        }
        val sysNotificationBean = JsonParseUtils.json2Obj(contentJson.toString(), SysNotificationBean::class.java) ?: return null


        // Only the exact string "0" hides the message; null or any other value lets it through.
        if(TextUtils.equals(sysNotificationBean.isFastVersionShow , "0")){
            HFLog.d("SysNotificationBeanManager", "--isFastVersionShow---0")
            return null
        }

        if(typeId ==4354){
            //仅在登录用户未首充时显示
            if(!TextUtils.equals("0", UserInfoUtils.loginUserBean?.isFastVoiceFirstPay)){
                return null
            }
        }


        //处理module统计
        val module = sysNotificationBean.module
        // The statistic is sent before formatting, so it counts every message that passed the
        // filters, whether or not a chat item is added later.
        if (module != null){
            V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.publicChatLoadEvent(module))
        }
        // fmt "1" marks a ranked message; its rank is cut out of the content text.
        if(TextUtils.equals("1", sysNotificationBean.fmt)){
            sysNotificationBean.rankFlag = true
            sysNotificationBean.rank = extractRank(sysNotificationBean.content)
        }

        // mtype "2" is formatted as a share message; every other value, null included, is
        // formatted as a plain system notification.
        val formatFromSysNotificationBean = if (sysNotificationBean.mtype =="2"){
            RoommsgBeanFormatUtils.formatFromShareBean(sysNotificationBean)
        }else{
            RoommsgBeanFormatUtils.formatFromSysNotificationBean(sysNotificationBean)
        }

        val roomChatItemBean = LiveRoomChatStyleUtils.chatStyleHandle(formatFromSysNotificationBean)
        if (roomChatItemBean != null) {
            TcpPipeBusProxy.addRoomChatMsg(roomChatItemBean)
        }
        // The parsed bean is returned even when chatStyleHandle gave null and nothing was added to
        // the chat.
        return sysNotificationBean
    }

    override fun processCallBack(t: SysNotificationBean?, callBack: ChatMsgSocketCallBack?) {

    }

    /**
     * Takes the text between the first "rich" and the next "'>" after it, e.g. "<i
     * class='rich12'>" gives "12"; content without "rich", or with no closing "'>", gives "0".
     */
    fun extractRank(content: String?): String {
        // 取 "rich" 之后到 "'>" 之前的部分, 没有 "rich" 时为 "0"
        if(content?.contains("rich") == true){
            val start = content.indexOf("rich") + 4
            val end = content.indexOf("'>", start)
            return if (end >= 0) content.substring(start, end) else "0"
        }else{
            return "0"
        }
    }

}
