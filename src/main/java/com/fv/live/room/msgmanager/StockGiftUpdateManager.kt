/*
 * Turns a stock update message into a StockGiftUpdateBean and posts it on HFBus. The content
 * object is converted into a list of StockGiftUpdateInfoBean by jsonObjectToListWithKeyAsField
 * with the field name "gid". Missing or empty content still posts an empty StockGiftUpdateBean,
 * and the method then returns null.
 */
package com.fv.live.room.msgmanager

import com.hf.baselib.bean.StockGiftUpdateBean
import com.hf.baselib.bean.StockGiftUpdateInfoBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class StockGiftUpdateManager : CommonMessageBeanManager<StockGiftUpdateBean, ChatMsgSocketCallBack>() {

    private val logTag = StockGiftUpdateManager::class.java.simpleName
    override fun processCallBack(t: StockGiftUpdateBean?, back: ChatMsgSocketCallBack?) {

    }

    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): StockGiftUpdateBean? {
        val jsonObject = contentJson?.optJSONObject("content")
        HFLog.dToFile(logTag, "------收到1204消息---${jsonObject}")
        return if (null==jsonObject || jsonObject.length()==0) null else {
            JsonParseUtils.jsonObjectToListWithKeyAsField(
                jsonObject,
                StockGiftUpdateInfoBean::class.java,
                "gid"
            )!!.let {
                StockGiftUpdateBean(
                    list = ArrayList(it)
                )
            }.also { HFBus.getInstance().postEvent(it) }
        }.also {
            if (it == null) {
                HFBus.getInstance().postEvent(StockGiftUpdateBean())
            }
        }
    }
}
