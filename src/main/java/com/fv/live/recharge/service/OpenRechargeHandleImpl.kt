/*
 * Opens a recharge screen for a logged-in user: builder-style setters store params, title, room id
 * and the input-mode flag, and openRecharge reads them. Inside a live room, or when the caller
 * says so, it shows a GoldRechargeDialog unless one is already attached; elsewhere it routes to
 * the recharge activity. commit only returns the handle, so the setters must run before
 * openRecharge.
 */
package com.fv.live.recharge.service

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.fv.live.recharge.ui.GoldRechargeDialog
import com.hf.baselib.recharge.OpenRechargeHandle
import com.hf.baselib.recharge.RechargeParams
import com.hf.baselib.utils.UserInfoUtils
import com.hf.routerlib.facade.HFRouterManager

/**
 * Function: 打开充值弹框
 */
class OpenRechargeHandleImpl : OpenRechargeHandle() {

    private var rechargeParams: RechargeParams? = null

    private var recoverInputMode = false

    private var roomRuid: String? = "0"

    private var rechargeTitle = "充值"

    /**
     * Matches on the simple class name only, so a renamed or subclassed room activity does not
     * count.
     */
    private fun isLiveRoomActivity(activity: FragmentActivity): Boolean {
        val activityName = activity.javaClass.simpleName
        if (TextUtils.equals(activityName, "RoomWatchActivity") || TextUtils.equals(activityName, "LiveRoomActivity")) {
            return true
        }
        return false
    }

    override fun commit(): OpenRechargeHandle {
        return this
    }

    override fun needRecoverInputMode(recoverInput: Boolean): OpenRechargeHandle {
        this.recoverInputMode = recoverInput
        return this
    }

    override fun openRecharge(activity: FragmentActivity, isRoomLive:Boolean): Boolean {
        if (activity.isFinishing) {
            return false
        }
        if (UserInfoUtils.isLogin().not()) {
            return false
        }
        if (rechargeParams == null) {
            rechargeParams = RechargeParams()
        }
        // A title already set in params wins; otherwise the stored title is used, and an emptied
        // one falls back to the default.
        if (rechargeParams?.title.isNullOrEmpty()) {
            if (rechargeTitle.isEmpty()) {
                rechargeTitle = "充值"
            }
            rechargeParams?.title = rechargeTitle
        }
        if (isLiveRoomActivity(activity) || isRoomLive) {
            var hasShowDialog = false
            // Any dialog already added counts, even a hidden one, so a second call while one is
            // attached returns false.
            activity.supportFragmentManager.fragments.filterIsInstance<GoldRechargeDialog>()
                .forEach {
                    if (it.isVisible || it.isAdded) {
                        hasShowDialog = true
                    }
                }
            if (hasShowDialog) {
                return false
            }
            val dialog =
                GoldRechargeDialog.newInstance(rechargeParams!!, roomRuid ?: "0")
            dialog.isRecoverInputMode = recoverInputMode
            dialog.show(activity.supportFragmentManager, "JHRechargeDialog")
        } else {
            // Outside a room, the handle's params, title and ruid are not passed on.
            HFRouterManager.getInstance()
                .build("/recharge/GoldRechargeActivity").navigation()
        }
        return true
    }

    override fun setRechargeParams(params: RechargeParams): OpenRechargeHandle {
        this.rechargeParams = params
        return this
    }

    override fun setRechargeTitle(title: String): OpenRechargeHandle {
        this.rechargeTitle = title
        return this
    }

    override fun setRoomRuid(ruid: String?): OpenRechargeHandle {
        this.roomRuid = ruid
        return this
    }

}
