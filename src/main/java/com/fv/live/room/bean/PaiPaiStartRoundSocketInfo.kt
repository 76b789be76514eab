package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

/**
 * Socket 4359: a round starts.
 */
@Keep
data class PaiPaiStartRoundSocketInfo(
    var typeID: Int = 0,
    var tm: Long = 0,
    var content: PaiPaiStartRoundInfoContent = PaiPaiStartRoundInfoContent()
) : BaseMsg()
