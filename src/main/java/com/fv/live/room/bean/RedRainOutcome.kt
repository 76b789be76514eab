/*
 * Red rain result: a Kind, an optional reward, and message, code and flag defaulting to empty or
 * zero.
 */
package com.fv.live.room.bean

data class RedRainOutcome(
    val kind: Kind,
    val reward: RedRainReward? = null,
    val message: String = "",
    val code: Int = 0,
    val flag: String = ""
) {
    enum class Kind {
        WON,
        MISSED,
        BUSINESS_ERROR,
        NETWORK_ERROR,
        INVALID_RESPONSE,
        UNKNOWN,
        STORAGE_ERROR
    }
}
