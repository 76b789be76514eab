/*
 * Describes one element of a room region: its position, size, weight and visibility. Being a data
 * class, it gives RoomLayoutMap copy() for handing out separate copies and equals() for spotting
 * changed entries.
 */
package com.fv.live.pk.visitor

import android.view.View

/**
 * 区域布局可以根据具体需求参数
 */
data class RoomLayoutInfo(
    var id: String,
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var weight: Int = 0,
    var visibility: Int = View.VISIBLE
) {

    companion object {
        const val PK_WEIGHT = 16
        /**
         * The activity position weights do not rise with the position number: position one is 32,
         * two is 35, three is 34 and four is 33.
         */
        const val AD_POS_ONE_WEIGHT = 32    // 首页主房间活动位一
        const val AD_POS_TWO_WEIGHT = 35    // 首页主房间活动位二
        const val AD_POS_THREE_WEIGHT = 34  // 首页主房间活动位三
        const val AD_POS_FOUR_WEIGHT = 33 // 首页主房间活动位四
        const val ROOM_MIDDLE_H5_WEIGHT = 17   // 右侧H5活动
        const val USER_ACE_WEIGHT = 6  // 主播荣誉
        const val RANK_GAME_WEIGHT = 7
        const val MULTI_USER_PK_WEIGHT = 15
        const val MY_TRACE_WEIGHT = 46
        const val ROOM_CHAT_WEIGHT = 47
    }
}
