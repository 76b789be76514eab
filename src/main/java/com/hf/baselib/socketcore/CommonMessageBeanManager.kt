/*
 * Base for message handlers. processMessageBean parses contentJson once through
 * onProcessMessageBean, then passes that same result, even if null, to processCallBack for each
 * listener in list order. A null list means no calls are made.
 */
package com.hf.baselib.socketcore

import org.json.JSONException
import org.json.JSONObject

abstract class CommonMessageBeanManager<T, V> : SocketReceiverable<List<ChatMsgSocketCallBack>> {
    @Throws(JSONException::class)
    override fun processMessageBean(
        contentJson: JSONObject?,
        typeID: Int?,
        callBack: List<ChatMsgSocketCallBack>?
    ) {

        val t = onProcessMessageBean(contentJson, typeID)
        callBack?.forEach {
            processCallBack(t, it)
        }
    }

    abstract fun onProcessMessageBean(contentJson: JSONObject?, typeID: Int?): T?

    abstract fun processCallBack(t: T?, callBack: ChatMsgSocketCallBack?)
}
