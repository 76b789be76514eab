package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Score dimensions; any of them may be missing, so all values are nullable.
 */
@Keep
data class VoiceToneScores(
    val romance: Double? = null,
    val heartbeat: Double? = null,
    val charm: Double? = null
) : Serializable
