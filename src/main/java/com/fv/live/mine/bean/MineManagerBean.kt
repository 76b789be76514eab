/*
 * Pairs a manager count with a nullable list of entries; nothing here ties the count to the list
 * size.
 */
package com.fv.live.mine.bean

import java.io.Serializable

data class MineManagerBean(
    var count: Int? = 0,
    var list: List<MineManagerListBean>? = null
) : Serializable
