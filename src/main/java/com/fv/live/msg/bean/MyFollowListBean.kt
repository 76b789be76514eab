/*
 * Holds one entry of the follow list; every field is nullable and defaults to empty text or zero,
 * so a partly filled record still builds.
 */
package com.fv.live.msg.bean

import java.io.Serializable

/**
 * 功能：我的关注列表实体类
 */
data class MyFollowListBean (
    var alias: String? = "",
    var rid: String? = "",
    var uid: String? = "",
    var rtype: Int? = 0,
    var picuser: String? = "",
    var isLive: Int? = 0,
    var isSpecialFollow: Int? = 0,
    var isSubscribe: Int? = 0,
    var latestTm: String? = "",
    var mood: String? = ""
):Serializable{
    companion object{
        /**
         * A fixed id keeps Java serialization compatible across builds.
         */
        private const val serialVersionUID = -816629690293514695L
    }
}
