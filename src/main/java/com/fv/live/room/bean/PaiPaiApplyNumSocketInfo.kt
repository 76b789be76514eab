/*
 * The new count is read at content.content.total; it is 0 when the inner object gives none.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

/**
 * Socket 4357: the number of auction applications changed.
 */
@Keep
data class PaiPaiApplyNumSocketInfo(
    var typeID: Int = 0,
    var tm: Long = 0,
    var content: Content? = null
) : BaseMsg() {
    @Keep
    data class Content(var game: String? = "", var content: ApplyNum? = null)

    @Keep
    data class ApplyNum(var total: Int = 0)
}
