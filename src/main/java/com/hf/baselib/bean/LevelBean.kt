/*
 * Groups four nullable level records, the coin6 and wealth rank and late beans; as a data class,
 * it compares by all four.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class LevelBean(
        var coin6rank: Coin6RankBean? = null,
        var coin6late: Coin6LateBean? = null,
        var wealthrank: WealthRankBean? = null,
        var wealthlate: WealthLateBean? = null,
) : Serializable {
        companion object {
                private const val serialVersionUID = -7432196123063753797L
        }
}
