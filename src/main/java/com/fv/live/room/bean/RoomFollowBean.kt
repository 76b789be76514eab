/*
 * Groups a follow page's followed entries, banners and recommendations; only the followed list is
 * mutable.
 */
package com.fv.live.room.bean

import java.io.Serializable

class RoomFollowBean(
        var fav: MutableList<FavFollowBean>? = null, // 关注内容
        var banner: List<FollowBannerBean>? = null,  // banner页面
        var recommend: List<FollowRecommendBean>? = null // 推荐
): Serializable
