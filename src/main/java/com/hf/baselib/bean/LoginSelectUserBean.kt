/*
 * Holds a serializable ticket and op, both nullable and empty by default, with a serialVersionUID
 * fixed in code rather than computed from the class.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LoginSelectUserBean(
        var ticket: String? = "",
        var op: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1715843883788049999
    }
}
