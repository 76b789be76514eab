/*
 * Holds three nullable game config strings, each defaulting to empty.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class SDKMineGameConfig(
    var gid: String? = "",
    var padapi: String? = "",
    var native: String? = "",
)
