/*
 * Serializable value holding one PK participant's profile, rank badges, connection flag and
 * nickname styling.
 */
package com.fv.live.pk.bean

import com.hf.baselib.bean.Coin6RankBean
import com.hf.baselib.bean.ColourfulNickInfoBean
import com.hf.baselib.bean.WealthRankBean
import java.io.Serializable

/**
 * Only wealthrank, coin6rank and connected lack defaults, so every caller must pass them.
 */
data class PkUserInfoBean(
    var picuser: String? = "",
    var alias: String? = "",
    var rid: String? = "",
    var uid: String? = "",
    var wealthrank: WealthRankBean?,
    var coin6rank: Coin6RankBean?,
    var connected: Int,
    var nums: String? = "",
    var cnInfo: ColourfulNickInfoBean? = null
) : Serializable {
    companion object {
        /**
         * Fixed UID keeps Java deserialization of stored instances working across compatible class
         * edits.
         */
        private const val serialVersionUID: Long = 6891291491817833083L
    }
}
