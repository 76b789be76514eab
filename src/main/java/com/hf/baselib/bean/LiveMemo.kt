/*
 * Holds a serializable memo with one nullable template id, empty by default.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LiveMemo(
        var tplId: String? = "",
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 2006270792749058433
    }
}
