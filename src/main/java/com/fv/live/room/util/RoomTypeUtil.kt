package com.fv.live.room.util

import android.text.TextUtils
import kotlin.jvm.JvmStatic

/**
 * 房间类型工具类
 * 用于判断直播间的类型和特征
 */
object RoomTypeUtil {
    /**
     * 判断是否为赛事直播间
     * @param tplType 直播间模板类型
     * @return {@link RoomTypeConstants.TPLTYPE_MATCH_SHOW} true: 赛事直播间, false: 其他类型
     */
    @JvmStatic
    fun isMatchRoom(tplType: String): Boolean {
        // Only isMatchRoom is @JvmStatic. Java callers reach the other methods through
        // RoomTypeUtil.INSTANCE.
        return TextUtils.equals(RoomTypeConstants.TPLTYPE_MATCH_SHOW, tplType)
    }

    /**
     * 判断是否为活动房间
     * @param tplType 直播间模板类型
     * @return {@link RoomTypeConstants.TPLTYPE_EVENT} true: 活动房间, false: 其他类型
     */
    fun isEventRoom(tplType: String): Boolean {
        return TextUtils.equals(RoomTypeConstants.TPLTYPE_EVENT, tplType)
    }

    /**
     * 判断是否为家族房间
     * @param tplType 直播间模板类型
     * @return {@link RoomTypeConstants.TPLTYPE_FAMILY} true: 家族房间, false: 其他类型
     */
    fun isFamilyRoom(tplType: String): Boolean {
        return TextUtils.equals(RoomTypeConstants.TPLTYPE_FAMILY, tplType)
    }

    /**
     * 判断是否为显示类房间
     * @param tplType 直播间模板类型
     * @return true: 显示类房间, false: 其他类型
     */
    fun isShowRoom(tplType: String): Boolean {
        // A match room also counts as a show room, so check isMatchRoom first when the two need
        // different handling. The compare is exact, so "061" does not match "61".
        return TextUtils.equals(RoomTypeConstants.TPLTYPE_SHOW, tplType) ||
                TextUtils.equals(RoomTypeConstants.TPLTYPE_OUTDOORS_SHOW, tplType) ||
                TextUtils.equals(RoomTypeConstants.TPLTYPE_MATCH_SHOW, tplType)
    }
}
