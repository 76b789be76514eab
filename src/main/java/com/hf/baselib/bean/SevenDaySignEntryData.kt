/*
 * Holds optional integer flags for the seven-day sign-in entry.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class SevenDaySignEntryData(
        val show: Int? = null,
        val signed: Int? = null,
        val red: Int? = null
)
