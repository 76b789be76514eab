/*
 * Holds md5, url and vap strings, all three required and non-null.
 */
package com.hf.baselib.bean

data class FullScreen(
    val md5: String,
    val url: String,
    val vap: String
)
