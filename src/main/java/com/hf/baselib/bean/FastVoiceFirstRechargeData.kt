/*
 * Immutable, serializable holder for two nullable time strings, seatPopTm and followPopTm.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class FastVoiceFirstRechargeData(val seatPopTm: String?,val followPopTm: String?) : Serializable {
    companion object {
        /**
         * FastVoiceGuideData reuses this UID value; UIDs only need to match within one class.
         */
        private const val serialVersionUID = -7388814017496184685L
    }
}
