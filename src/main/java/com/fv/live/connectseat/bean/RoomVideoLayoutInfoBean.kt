/*
 * Describes a centre video layout: whether the user is the room manager, the user count, the
 * current layout id and its items. Equality checks those three scalars first, then compares both
 * item lists position by position, so the same items in another order are unequal.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

/**
 * 中心布局消息
 */
class RoomVideoLayoutInfoBean(
    /**
     * 是否房主
     */
    val isManager: Boolean,

    val curUserCount: Int,
    /**
     * 当前布局Id
     */
    val curLayoutId: Int,

    /**
     * 布局视图内容
     */
    val itemList: MutableList<RoomVideoLayoutItemBean>
) : BaseMsg() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoomVideoLayoutInfoBean

        if (isManager != other.isManager) return false
        if (curUserCount != other.curUserCount) return false
        if (curLayoutId != other.curLayoutId) return false
        // The size check keeps the indexed loop within the other list's bounds.
        if (itemList.size != other.itemList.size) return false
        for (i in itemList.indices) {
            // Item equality ignores several item fields, so lists can match while those fields
            // differ.
            if (itemList[i] != other.itemList[i]) {
                return false
            }
        }
        return true
    }

}
