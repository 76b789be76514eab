/*
 * Serializable pair of optional type and message strings, both defaulting to empty.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class FastSpeakItem(var type: String? = "",var msg: String? = "") : Serializable {
    companion object {
        /**
         * A fixed UID stops Java from computing one from the class shape.
         */
        private const val serialVersionUID = -2566820115510379854L
    }
}
