/*
 * Pulls an AuthKeyBean out of the object nested at content, then the key "404", then content, and
 * stamps the given type id on it.
 */
package com.hf.baselib.socketcore.chatcore

import com.hf.baselib.bean.AuthKeyBean
import com.hf.baselib.utils.JsonParseUtils
import org.json.JSONObject

class AuthKeyBeanParseUtils {
    companion object {
        fun parseMessageBean(contentJson: JSONObject?, typeID: Int?): AuthKeyBean? {
            // Both inputs are required; either being null yields null without parsing.
            if (typeID == null) {
                return null
            }
            if (contentJson == null) {
                return null
            }
            val content = contentJson.optJSONObject("content")?.optJSONObject("404")?.optJSONObject("content")
            val authKeyBean = JsonParseUtils.json2Obj(content.toString(), AuthKeyBean::class.java)
            // typeId is set only when parsing produced a bean.
            if (authKeyBean != null) {
                authKeyBean.typeId = typeID
            }
            return authKeyBean
        }
    }
}
