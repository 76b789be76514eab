/*
 * One page of blacklist entries, with page numbers kept as strings.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class BlacklistBean(
    val list: List<BlacklistInfo>?,
    val page: String,
    val page_total: String
)
