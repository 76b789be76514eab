/*
 * Carries one page of MineFollowListBean entries with paging counts and the follow total.
 */
package com.fv.live.mine.bean

import java.io.Serializable

data class MineFollowBean(
    var page: Int? = 0,  //当前页

    var limit: Int? = 0, //每页条数

    var totalPage: Int = 0,  //总页数

    var followTotal: Int? = 0, //关注总数

    var list: List<MineFollowListBean>? = null  //主播列表	关注的主播信息


) : Serializable {
    companion object {
        private const val serialVersionUID = 6173939962559518814L
    }
}
