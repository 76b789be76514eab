/*
 * Serializable, shrink-protected holder for outgoing socket parameters: a typed content value plus
 * string identifiers, all defaulting to null or empty.
 */
package com.hf.baselib.socketcore

import androidx.annotation.Keep
import java.io.Serializable

/**
 * socket参数封装
 */
@Keep
data class VmSocketParamBean<T>(var content: T? = null,
                                var t: String? = "",
                                var ic: String? = "",
                                var askId: String? = "",
                                var uid: String? = "",
                                var rid: String? = "") : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps saved instances readable while the fields stay
         * compatible.
         */
        private const val serialVersionUID = 3433477961558224558L
    }
}
