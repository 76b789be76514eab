/*
 * Contract for a user info card that can be shown for a uid, checked for visibility, dismissed and
 * destroyed.
 */
package com.fv.live.infocard.impl

interface UserInfoCardImpl {
    /**
     * 显示信息卡片
     */
    fun show(uid: String)

    /**
     * 是否正在显示信息卡片
     */
    val isShowing: Boolean

    /**
     * 销毁
     */
    fun onDestroy()

    /**
     * 关闭信息卡片
     */
    fun dismiss()
}
