package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

/**
 * Socket 4360: round progress.
 */
@Keep
data class PaiPaiRoundProgressSocketInfo(
    var typeID: Int = 0,
    var tm: Long = 0,
    var content: PaiPaiRoundProgressInfoContent = PaiPaiRoundProgressInfoContent()
) : BaseMsg()
