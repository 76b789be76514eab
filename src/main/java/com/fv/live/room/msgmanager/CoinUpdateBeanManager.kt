/*
 * Applies a coin update message pushed over the chat socket. The message's "content" object is
 * parsed into a CoinUpdateBean. Its coin6 and wealth values are copied onto the cached login user,
 * and the cache is rewritten. A GiftCoinUpdateEvent carrying the same two values is then posted on
 * HFBus. processCallBack is empty, so listeners learn of the update only through that bus event.
 */
package com.fv.live.room.msgmanager

import com.fv.live.room.bean.CoinUpdateBean
import com.hf.baselib.event.GiftCoinUpdateEvent
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject

class CoinUpdateBeanManager : CommonMessageBeanManager<CoinUpdateBean, ChatMsgSocketCallBack>() {
    override fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): CoinUpdateBean? {
        // optJSONObject returns null when "content" is missing or is not an object, and the method
        // then falls through to return null.
        var json = contentJson?.optJSONObject("content")
        HFLog.d("CoinUpdateBeanManager", "----onProcessMessageBean---" + json)
        if (json != null) {
            var bean = JsonParseUtils.json2Obj(json.toString(), CoinUpdateBean::class.java)
            HFLog.d("CoinUpdateBeanManager", "----解析了coinUpdateBean:---" + bean)
            if (bean != null) {
                //更新本地用的币数  发布event
                var useBean = UserInfoUtils.getLoginUserBean()
                // With no logged-in user the cache step is skipped, but the bus event is still
                // posted.
                if(useBean!=null){
                    useBean.coin6 = bean.coin6
                    useBean.wealth = bean.wealth
                    // The edited bean is serialised back into the cache, so later reads of the
                    // login user return the new coin6 and wealth.
                    UserInfoUtils.cacheLoginUserBean(useBean.toJson())
                }
                HFBus.getInstance().postEvent(GiftCoinUpdateEvent(coin6 = bean.coin6, wealth = bean.wealth))
                return bean
            }
        }
        return null
    }

    /**
     * Left empty, so nothing goes through the socket callback for this message.
     */
    override fun processCallBack(t: CoinUpdateBean?, back: ChatMsgSocketCallBack?) {

    }

    companion object
}
