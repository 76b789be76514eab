/*
 * Event for a follow action on one user: the flag tells if the result is usable, and operate picks
 * the action.
 */
package com.hf.baselib.bean

import android.text.TextUtils

/**
 * 关注的相关操作
 *
 */
data class FollowResultEvent(val uid: String, var flag: String = "", var operate: Int = 0,
                             var isFollow: Boolean = false, var msg: String? = null) : BaseMsg() {

    /**
     * Only the exact flag "001" counts, so an empty or any other flag gives false.
     */
    fun isFollowResultEnable(): Boolean {
        return TextUtils.equals(flag, "001")
    }

    fun isGetFollowOperate(): Boolean {
        return 1 == operate // 1:获取用户是否关注
    }

    fun isAddFollowOperate(): Boolean {
        return 2 == operate // 2 添加
    }

    fun isCancelFollowOperate(): Boolean {
        return 3 == operate // 3 取消

    }
}
