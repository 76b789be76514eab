/*
 * Reads seven-day sign-in entry flags that may arrive nested or at top level; a flag is true only
 * when it equals 1, and null when both places lack it.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class SevenDaySignEntryStatusMsg(
        val type: String? = "",
        val sevenDaySignEntry: SevenDaySignEntryData? = null,
        val show: Int? = null,
        val signed: Int? = null,
        val red: Int? = null
) : BaseMsg() {

    /**
     * A missing or empty type also counts as a match.
     */
    val isSevenDaySignEntryPatch: Boolean
        get() = type.isNullOrEmpty() || type == TYPE_SEVEN_DAY_SIGN_ENTRY

    val isShow: Boolean
        get() = showPatch() == true

    val isSigned: Boolean
        get() = signedPatch() == true

    // The nested entry takes precedence over the top-level value
    fun showPatch(): Boolean? = (sevenDaySignEntry?.show ?: show)?.let { it == 1 }

    fun signedPatch(): Boolean? = (sevenDaySignEntry?.signed ?: signed)?.let { it == 1 }

    /**
     * With nested red null and top-level red 2, the result is false.
     */
    fun redPatch(): Boolean? = (sevenDaySignEntry?.red ?: red)?.let { it == 1 }

    companion object {
        private const val TYPE_SEVEN_DAY_SIGN_ENTRY = "sevenDaySignEntry"
    }
}
