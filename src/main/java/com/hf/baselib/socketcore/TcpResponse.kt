/*
 * Wraps one server socket message whose content field holds a JSON string with flag, t and content
 * keys. setCusContent stores the raw string and fills t, msg and isSucceed from it. parseBy parses
 * the same string again, independently, into a VmSocketResponseBean. On success, that bean's
 * content is turned into an object of the requested type.
 */
package com.hf.baselib.socketcore

import android.text.TextUtils
import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.utils.JsonParseUtils
import java.lang.reflect.Type
import org.json.JSONException
import org.json.JSONObject

/**
 * socketResponse内容
 */
open class TcpResponse(
    /**
     * 服务器数据内容
     */
    var content: String? = "",

    /**
     * id
     */
    var askId: String? = "",

    /**
     * 是否成功
     */
    var isSucceed: Boolean = false,

    /**
     * 标识
     */
    var t: String? = "",

    //有文本类型
    var msg: String? = "",

    private var contentJson: JSONObject? = null
) : BaseMsg() {

    /**
     * 获取content内容
     */
    fun <T> parseBy(typeOfT: Type?): VmSocketResponseBean<T> {
        val responseBean = VmSocketResponseBean<T>()
        try {
            val content = this.content
            // A null content gives a null json, so flag stays null and the else branch stores a
            // null msg.
            val json = if (content != null) JSONObject(content) else null
            // getString throws when the flag key is missing; the catch below then returns a bean
            // with every field still null.
            val flag:String? = json?.getString("flag");
            responseBean.flag = flag
            if (HFSocketUtil.FLAG_OK == flag) { //成功
                val str = json?.getString("content");
                // If flag matches but the content key is missing, getString throws here, so the
                // returned bean has a flag and a null content.
                responseBean.content = JsonParseUtils.json2Obj(str, typeOfT)
            } else {
                val str = json?.getString("content");
                responseBean.msg = str
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return responseBean
    }

    /**
     * 对外从写 SetContent
     */
    fun setCusContent(content: String?) {
        this.content = content
        try {
            // content is assigned before parsing, so unparseable text is still kept while t, msg
            // and isSucceed retain their previous values.
            contentJson = if (content != null) JSONObject(content) else null
            // optString yields an empty string for a missing key, so isSucceed becomes true only
            // for an exact FLAG_OK match.
            val flag = contentJson?.optString("flag");
            t = contentJson?.optString("t");
            val con = contentJson?.optString("content");
            msg = con
            isSucceed = TextUtils.equals(flag, HFSocketUtil.FLAG_OK)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun toString(): String {
        return "askId= $askId content= $content"
    }
}
