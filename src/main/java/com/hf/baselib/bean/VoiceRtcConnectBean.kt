/*
 * Serializable pair kept through shrinking; without an explicit serialVersionUID, one is computed.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class VoiceRtcConnectBean(
    var ltm: Long?,
    var limit: Int?,
) : Serializable
