/*
 * Immutable pair of a base URL and a file extension name.
 */
package com.hf.baselib.bean

data class RankNumRes(
    val baseUrl: String,
    val fileExtName: String
)
