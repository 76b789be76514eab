package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

/**
 * Socket 4362: this user's application was received; status is the new apply status.
 */
@Keep
data class PaiPaiApplyCommitSuccessSocketInfo(
    var typeID: Int = 0,
    var tm: Long = 0,
    var content: Content? = null
) : BaseMsg() {
    @Keep
    data class Content(var game: String? = "", var content: Status? = null)

    @Keep
    data class Status(var status: String? = "")
}
