/*
 * Payload of both FollowApi calls: the isLogin value, filter tags and three FollowBean lists, all
 * lists nullable.
 */
package com.fv.live.follow.bean

import java.io.Serializable

class FollowInfoBean(
    var isLogin: Int,

    var filter: MutableList<FollowFilterBean>? = null,

    var liveList: MutableList<FollowBean>? = null,
    //最近浏览记录
    var recent: MutableList<FollowBean>? = null,

    var recommend: List<FollowBean>? = null

) : Serializable
