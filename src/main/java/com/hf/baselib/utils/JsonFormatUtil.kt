/*
 * Turns a socket message body into its bean type and stamps it with the message type id. The
 * JSONObject overload reads the content field, which becomes an empty string when missing. Parsing
 * must yield a non-null bean, or the call throws.
 */
package com.hf.baselib.utils

import com.hf.baselib.bean.SocketBaseMsgBean
import org.json.JSONObject

class JsonFormatUtil {
    companion object {
        fun <T : SocketBaseMsgBean> formatMessageBean(content: String?, typeID: Int?, clazz: Class<T>?): T {
            val msgBean: T? = JsonParseUtils.json2Obj(content, clazz)
            msgBean?.typeId = typeID
            return msgBean!!
        }

        fun <T : SocketBaseMsgBean> formatMessageBean(content: JSONObject?, typeID: Int?, clazz: Class<T>?): T {
            return formatMessageBean(content?.optString("content"), typeID, clazz)
        }
    }
}
