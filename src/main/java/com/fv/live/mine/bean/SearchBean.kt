/*
 * A serializable holder that pairs the keyword kwd, empty by default, with a nullable list of
 * MineFollowListBean.
 */
package com.fv.live.mine.bean

import java.io.Serializable

class SearchBean(
    var kwd:String?="",
    var list:MutableList<MineFollowListBean>? = null
): Serializable {
}
