/*
 * Serializable holder of five nullable strings; border_index and border_top cannot be reassigned.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class VoiceNamingConfig(
    var title: String?,
    val border_index: String?,
    val border_top: String?,
    var border_tips: String?,
    var icon: String?
) : Serializable {
    companion object {
        /**
         * An explicit UID avoids computed-ID mismatches when deserializing.
         */
        private const val serialVersionUID: Long = 4285582699421655117L
    }

}
