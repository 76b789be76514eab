/*
 * Immutable skin description carrying identity, level, type, url and md5 values.
 */
package com.hf.baselib.bean

data class SkinEvent(
    val fullScreen: FullScreen,
    val identity: Int,
    val level: Int,
    val md5: String,
    val type: Int,
    val url: String,
    val vap: String
)
