/*
 * Serializable pair of a padapi string and string-keyed parameters, both nullable and null by
 * default.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VoiceToneShareDynamic(
        val padapi: String? = null,
        val params: Map<String ,String>? = null
):Serializable
