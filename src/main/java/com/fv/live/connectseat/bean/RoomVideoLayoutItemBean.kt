/*
 * Holds one seat's display state in a video layout: user, button flags, owner badge, seat type,
 * follow and audio status, plus counts, group, sofa list, role and layout. equals and hashCode use
 * only the eleven fields from uid to fuid. Items that differ only in nums, isWin, group, sofa,
 * role, layout or userCount are therefore equal and hash alike.
 */
package com.fv.live.connectseat.bean

/**
 * 布局信息
 */
data class RoomVideoLayoutItemBean(
    /**
     * 用户id
     */
    var uid: String? = "",
    /**
     * 是否展示按钮
     */
    var isShowBtn: Boolean? = false,

    var isShowChangeSeat: Boolean = false,

    var isShowVoice: Boolean = false,
    /**
     * 用户名
     */
    var userName: String? = "",
    /**
     * 是否显示房主
     */
    var isShowRoomOwner: Boolean = false,
    /**
     * 座位类型
     */
    var seat: String? = "",
    /**
     * 布局信息
     */
    var layoutInfo: ConnectSeatLayoutInfo? = null,

    /**
     * 是否关注
     */
    var isFollow: Boolean = false,

    //当前音频状态
    var sound: String? = "0",

    var fuid: String? = "",

    var nums: Long = 0,

    var isWin: Int = 0,

    var group: String? = "",

    var sofa: MutableList<PkSofaInfo>? = null,

    var role: Int = 0,

    var layout: String = "",

    var userCount: Int = 0
) {


    /**
     * Fields are checked in declaration order, and the first mismatch returns false; nullable
     * fields compare null-safely through !=.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoomVideoLayoutItemBean

        if (uid != other.uid) return false
        if (isShowBtn != other.isShowBtn) return false
        if (isShowChangeSeat != other.isShowChangeSeat) return false
        if (isShowVoice != other.isShowVoice) return false
        if (userName != other.userName) return false
        if (isShowRoomOwner != other.isShowRoomOwner) return false
        if (seat != other.seat) return false

        /*布局信息对比*/
        if (layoutInfo != other.layoutInfo) return false
        if (isFollow != other.isFollow) return false

        /*音频状态*/
        if (sound != other.sound) return false
        if (fuid != other.fuid) return false
        return true
    }

    /**
     * Mixes the same eleven fields as equals with factor 31, using 0 for null, so equal items
     * always hash equally; for example, two items that differ only in userCount get the same hash.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (isShowBtn?.hashCode() ?: 0)
        result = 31 * result + isShowChangeSeat.hashCode()
        result = 31 * result + isShowVoice.hashCode()
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + isShowRoomOwner.hashCode()
        result = 31 * result + (seat?.hashCode() ?: 0)
        result = 31 * result + (layoutInfo?.hashCode() ?: 0)
        result = 31 * result + isFollow.hashCode()
        result = 31 * result + (sound?.hashCode() ?: 0)
        result = 31 * result + (fuid?.hashCode() ?: 0)
        return result
    }

}
