/*
 * Mutable, serializable holder for three guide strings, each defaulting to empty.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class FastVoiceGuideData(var isPop: String? = "",var guideTm: String? = "",var trunTm: String? = "") : Serializable {
    companion object {
        /**
         * This is the same UID value as FastVoiceFirstRechargeData, and no conflict arises because
         * UIDs are compared per class.
         */
        private const val serialVersionUID = -7388814017496184685L
    }
}
