/*
 * Holds four nullable counters defaulting to 0; the sample above quotes them as strings, but the
 * fields are Int.
 */
package com.hf.baselib.bean

import java.io.Serializable

/*
    "userinfo":{"follow":"1","fans":"1","manage":"0","num":"0"}
    */
data class ProfileBean(
    var follow: Int? = 0,
    var fans: Int? = 0,
    var manage: Int? = 0,
    var num: Int? = 0
) : Serializable {
    companion object {
        private const val serialVersionUID = -2448969226891496121L
    }
}
