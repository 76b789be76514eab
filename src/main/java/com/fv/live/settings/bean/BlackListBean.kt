/*
 * Wraps a list of BlackListInfo, which stays null until it is assigned.
 */
package com.fv.live.settings.bean

data class BlackListBean(
    var list: List<BlackListInfo>? = null
)
