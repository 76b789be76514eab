/*
 * Pairs a DayListBean list with a UserListBean list in one Serializable value; neither list may be
 * null.
 */
package com.fv.live.mine.bean

import java.io.Serializable

data class LiveDataRewardBean(
    val dayList: List<DayListBean>,
    val dayUserList: List<UserListBean>
): Serializable {
    companion object {
        private const val serialVersionUID = 3591568078873098881L
    }
}
