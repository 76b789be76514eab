/*
 * Handles the room pay route. After checking that a money amount is given, it opens the recharge
 * flow through the OpenRechargeService found via HFRouterManager and sends a charge click
 * statistic. execute validates synchronously and returns success at once, while dealRecharge
 * schedules the real work on the UI thread, so success does not mean the recharge screen opened.
 */
package com.mh.routersys.evaluator

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.ChargeStatisticEvents
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.recharge.OpenRechargeService
import com.hf.baselib.recharge.RechargeParams
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.routerlib.facade.HFRouterManager
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.evaluator.params.OpenRechargeParams

class OpenRechargeRouterExecutor : IRouterExecutor<OpenRechargeParams> {
    override fun getRouter(): String {
        return "router://ad/acivity/page/room_pay"
    }

    override fun execute(context: Context, params: OpenRechargeParams): RouterResult<Any> {
        HFLog.dToFile("OpenRechargeRouterExecutor", "execute--->context==$context")
        HFLog.dToFile("OpenRechargeRouterExecutor", "execute--->params==$params")
        // A null or empty money value returns code 2 before anything is scheduled.
        if (TextUtils.isEmpty(params.money)) {
            return RouterResult("2", getRouter() + "无法匹配到参数money")
        }
        dealRecharge(context, params)
        return RouterResultGenerator.generateSuccess()
    }


    private fun dealRecharge(context: Context, openParams: OpenRechargeParams) {
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            // Only a FragmentActivity context can host the recharge screen. Any other context
            // makes the scheduled block do nothing, even though success was already returned.
            if (context is FragmentActivity) {
                val fragmentActivity: FragmentActivity = context
                val isRoomForRoute = isRoomForRoute(fragmentActivity)
                val hfOpenRechargeService = HFRouterManager.getInstance().navigation(
                    OpenRechargeService::class.java
                )
                val pageTitle = "活动路由"
                val entranceType = "主动点击"
                val rechargeParams = RechargeParams(pageTitle, entranceType)
                // The fallback "0" applies only if money is null when this block runs.
                rechargeParams.money = openParams.money ?: "0"
                hfOpenRechargeService.createOpenRechargeHandle().commit()
                    .needRecoverInputMode(true)
                    .setRechargeParams(rechargeParams)
                    .setRoomRuid(if (isRoomForRoute) AppConstants.mCurrentRoomUid else "0")
                    .openRecharge(fragmentActivity, true)
                V6StatisticProxy
                    .sendV6StatisticsEvent(ChargeStatisticEvents.chargeClick(pageTitle))
            }
        }
    }

    /**
     * Matches by simple class name only, so RoomWatchActivity or LiveRoomActivity gives true and
     * any other name, including a subclass with a different simple name, counts as outside a room
     * and sends room uid "0".
     */
    private fun isRoomForRoute(activity: FragmentActivity): Boolean {
        val simpName = activity.javaClass.simpleName
        return TextUtils.equals(simpName, "RoomWatchActivity") || TextUtils.equals(simpName, "LiveRoomActivity")
    }
}
