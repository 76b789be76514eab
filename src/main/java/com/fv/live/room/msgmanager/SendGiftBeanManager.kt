/*
 * Builds a SendGiftBean from a gift socket message and fills in display data looked up from the
 * local gift config. It then formats the enriched bean into a public chat entry for the room chat
 * pipe, posts the bean on HFBus and returns it. The lookup fields are set before formatFromGift
 * runs, so the chat entry is built from the enriched bean. processCallBack does nothing.
 */
package com.fv.live.room.msgmanager

import com.fv.live.gift.helper.FastGiftConfigHelper
import com.fv.live.room.publicchat.style.LiveRoomChatStyleUtils
import com.fv.live.room.util.RoommsgBeanFormatUtils
import com.hf.baselib.bean.SendGiftBean
import com.hf.baselib.bean.SendGiftExtra
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.socketcore.TcpPipeBusProxy
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class SendGiftBeanManager :
    CommonMessageBeanManager<SendGiftBean, ChatMsgSocketCallBack>() {

    companion object {}

    override fun processCallBack(t: SendGiftBean?, back: ChatMsgSocketCallBack?) {

    }

    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): SendGiftBean? {
        if (contentJson == null) return null
        HFLog.d("SendGiftBeanManager", "----onProcessMessageBean---$contentJson")
        val sendGiftBean = JsonParseUtils.json2Obj(contentJson.toString(), SendGiftBean::class.java)
        // showItem is used only when it is positive. Otherwise item is used, or 0 when both are
        // absent. For example, showItem 0 and item 123 look up gift "123".
        val giftId = sendGiftBean.content?.showItem?.takeIf { it > 0L }
            ?: sendGiftBean.content?.item ?: 0L
        val giftBean = FastGiftConfigHelper.getGiftById(giftId.toString())
        HFLog.d("SendGiftBeanManager", "----解析了giftBean:---$giftBean")

        // When the gift is not in the config, each looked-up field falls back to an empty string
        // or 0 rather than null.
        sendGiftBean.giftEffectUrl = giftBean?.mobilenewpath ?: ""
        sendGiftBean.gtype = giftBean?.gtype ?: ""
        sendGiftBean.content?.giftUrl = giftBean?.bpic?.img ?: ""
        sendGiftBean.content?.giftCoin = giftBean?.price?.toInt() ?: 0

        val bpicWidthBpicWidth = giftBean?.bpic?.width ?: 0
        val bpicHeightBpicHeight = giftBean?.bpic?.height ?: 0
        // The extra holds the gift image, the sender's newCoin6rank, the price set just above and
        // the image size. Width and height default to 0.
        val extra = SendGiftExtra(
            giftBean?.bpic?.img ?: "",
            sendGiftBean.newCoin6rank,
            sendGiftBean.content?.let { it.giftCoin ?: 0 },
            null,
            bpicWidthBpicWidth.toString().toInt(),
            bpicHeightBpicHeight.toString().toInt()
        )
        sendGiftBean.content?.extra = extra
        // isContinue is always reset to 0 here, whatever the incoming message carried.
        sendGiftBean.content?.isContinue = 0
        HFLog.d("SendGiftBeanManager", "----sendGiftBean:---$sendGiftBean")
        sendGiftBean.typeId = typeID
        // When chatStyleHandle returns null, no chat entry is added, but the bean is still posted
        // and returned.
        RoommsgBeanFormatUtils.formatFromGift(sendGiftBean).apply {
            //处理用户气泡数据
            LiveRoomChatStyleUtils.chatStyleHandle(this)?.let { TcpPipeBusProxy.addRoomChatMsg(it) }
        }

        HFBus.getInstance().postEvent(sendGiftBean)
        return sendGiftBean
    }
}
