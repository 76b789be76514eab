/*
 * Converts a whole-news socket message into a WholeNewsBean through JsonFormatUtil and posts the
 * result on HFBus. Unlike the other managers here, it passes the full message JSON and the type id
 * rather than a nested content object.
 */
package com.fv.live.room.msgmanager

import com.fv.live.room.bean.WholeNewsBean
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonFormatUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class WholeNewsManager : CommonMessageBeanManager<WholeNewsBean, ChatMsgSocketCallBack>() {


    override fun processCallBack(t: WholeNewsBean?, callBack: ChatMsgSocketCallBack?) {

    }

    override fun onProcessMessageBean(contentJson: JSONObject?, typeId: Int?): WholeNewsBean? {
        // A null message returns before logging, so nothing is posted.
        if(contentJson ==null){
            return null
        }

        HFLog.dToFile("WholeNewsManager", "------$contentJson")
        val wholeNewsBean = JsonFormatUtil.formatMessageBean(contentJson, typeId, WholeNewsBean::class.java)

        HFBus.getInstance().postEvent(wholeNewsBean)

        return wholeNewsBean
    }

}
