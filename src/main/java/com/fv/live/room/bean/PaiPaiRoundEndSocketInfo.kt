package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

/**
 * Socket 4361: a round ended.
 */
@Keep
data class PaiPaiRoundEndSocketInfo(
    var typeID: Int = 0,
    var tm: Long = 0,
    var content: PaiPaiRoundEndInfoContent = PaiPaiRoundEndInfoContent()
) : BaseMsg()
