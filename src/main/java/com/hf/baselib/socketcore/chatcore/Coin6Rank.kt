/*
 * A serializable holder for a chat message's gold-coin rank and star values, both of which may be
 * null.
 */
package com.hf.baselib.socketcore.chatcore

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 消息金币排名
 */
@Keep
data class Coin6Rank(var rank: Int?, var star: Int?) : Serializable {

    override fun toString()
            = "Coin6Rank(rank=$rank, star=$star)"

    companion object {
        private const val serialVersionUID = 8824976173733330366L
    }
}
