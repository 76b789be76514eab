/*
 * Serializable holder of hlpeName and type, with a fixed serialVersionUID to keep serialization
 * stable.
 */
package com.hf.login.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HelpBean(
    var hlpeName: String? = "",
    var type: String?
) : Serializable {

    companion object {
        private const val serialVersionUID = 2657677786225764590L
    }
}
