/*
 * Builder-style contract for opening the recharge page: each setter returns the handle for
 * chaining, and openRecharge reports success as a Boolean with isRoomLive defaulting to false. The
 * constants are title texts for a plain recharge and for an insufficient balance.
 */
package com.hf.baselib.recharge

import androidx.fragment.app.FragmentActivity

/**
 *  开启充值页面
 */
abstract class OpenRechargeHandle {

    companion object {
        const val RECHARGE_TITLE_DEFAULT = "充值"
        const val RECHARGE_TITLE_BALANCE_NOT_ENOUGH = "余额不足"
    }

    //设置充值页面关闭时是否需要恢复输入法状态
    abstract fun needRecoverInputMode(recoverInput: Boolean): OpenRechargeHandle

    //设置充值参数
    abstract fun setRechargeParams(params: RechargeParams): OpenRechargeHandle

    //设置标题
    abstract fun setRechargeTitle(title: String):OpenRechargeHandle

    //设置直播间房间号
    abstract fun setRoomRuid(ruid: String?):OpenRechargeHandle

    //打开充值页面
    abstract fun openRecharge(activity: FragmentActivity,isRoomLive:Boolean = false):Boolean


    abstract fun commit():OpenRechargeHandle

}
