/*
 * Carries one message's payload as mutable, nullable fields, most defaulting to empty strings, so
 * partial data still builds an instance that Java serialization can pass along.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PrivContentBean(
        var utype: String? = "",  //用户类型3主播 5主持 11 角色
        var urate: UrateBean? = null,
        var uflag: String? = "",
        var uflagtm: String? = "",
        var titles: String? = "", // 文字或表情
        var prop: List<String>? = null, // 数组(空为空，人上  人为人下)
        var ucoin6rank: UCoin6Rank? = null, // 排名
        var publicstr: String? = "", // 检验私聊公聊  empty  为私聊 不为空为公聊
        var product: String? = "",
        var ticktype: String? = "",
        var group: String? = "",
        var mobile: String? = ""
) : Serializable {
    companion object {
        /**
         * Pinned so instances serialized before a field change still deserialize.
         */
        private const val serialVersionUID = -1654670319850482843L
    }
}
