package com.fv.live.room.bean

/**
 * Optional RedRainStatusBean and RedRainOutcome error, both null unless set.
 */
data class RedRainQueryResult(
    val status: RedRainStatusBean? = null,
    val error: RedRainOutcome? = null
)
