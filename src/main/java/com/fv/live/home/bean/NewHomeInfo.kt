/*
 * Paged home items: list must be passed, while page and count default to zero.
 */
package com.fv.live.home.bean

data class NewHomeInfo(
    var list: List<NewItem>?,
    var page: Int? = 0,
    var count: Int? = 0
)
