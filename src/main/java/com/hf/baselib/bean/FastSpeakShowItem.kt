/*
 * Mutable holder pairing styled display text with a plain string to send.
 */
package com.hf.baselib.bean

import android.text.SpannableStringBuilder

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class FastSpeakShowItem(var showInfo: SpannableStringBuilder? = null,var sendInfo: String? = "") : Serializable {
    companion object {
        private const val serialVersionUID = 1049394158620499908L
    }
}
