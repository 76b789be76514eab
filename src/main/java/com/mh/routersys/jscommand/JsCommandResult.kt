/*
 * Reply pairing a flag code with content; @Keep preserves field names for JSON serialization.
 */
package com.mh.routersys.jscommand

import androidx.annotation.Keep

@Keep
data class JsCommandResult<out T>(

    val flag: String,

    val content: T
)
