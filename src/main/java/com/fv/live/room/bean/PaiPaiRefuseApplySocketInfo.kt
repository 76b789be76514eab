/*
 * The refusal message sits at content.content.msg; both wrapper levels may be null.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

/**
 * Socket 4364: the host refused this user's application.
 */
@Keep
data class PaiPaiRefuseApplySocketInfo(
    var typeID: Int = 0,
    var tm: Long = 0,
    var content: Content? = null
) : BaseMsg() {
    @Keep
    data class Content(var game: String? = "", var content: Refuse? = null)

    @Keep
    data class Refuse(var msg: String? = "")
}
