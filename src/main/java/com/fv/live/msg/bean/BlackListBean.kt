/*
 * One page of blacklist results: the page number, the total and the entries.
 */
package com.fv.live.msg.bean

data class BlackListBean (
    var page: Int,
    var total : Int,
    var list :MutableList<BlackBean>
    )
