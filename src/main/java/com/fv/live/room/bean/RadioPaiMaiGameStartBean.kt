package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

/**
 * Socket 4356: the auction game starts.
 */
@Keep
data class RadioPaiMaiGameStartBean(
    var typeID: Int = 0,
    var tm: Long = 0,
    var content: PaiMaiGameStartContent? = null
) : BaseMsg()
