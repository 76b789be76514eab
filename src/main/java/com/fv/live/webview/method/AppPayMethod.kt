/*
 * Handles the appPayNew bridge call, which opens the app's recharge screen from a web page. handle
 * switches to the UI thread and calls openRechargeDialog. That method checks the activity and
 * login, normalises amount, coin type and title, and calls appPayNew. appPayNew opens the recharge
 * through OpenRechargeService and listens on the bus for rechargeSuccess, turning each event into
 * a chargeSuccess call into the page. The page's callback gets a success once the call is handled,
 * whether or not the recharge screen actually opened.
 */
package com.fv.live.webview.method

import android.text.TextUtils
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.ChargeStatisticEvents
import com.fv.live.webview.bean.AppPayParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.bridge.param.HFCallJsData
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.bean.AppPayDirectBean
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.event.RechargeSuccessEvent
import com.hf.baselib.recharge.OpenRechargeService
import com.hf.baselib.recharge.RechargeParams
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class AppPayMethod(viewJsCallback: ViewJsCallback) : JHJsCallBackBridgeMethod(viewJsCallback) {
    companion object {
        internal val TAG: String = AppPayMethod::class.java.simpleName
    }

    private fun appPayNew(
        amount: Int,
        @AppPayDirectBean.CoinType
        coinType: String?,
        title: String?,
        webViewContainer: WebViewContainer?
    ) {
        HFLog.e(
            TAG,
            "appPayNew : pAmount =  $amount; title : $title"
        )
        val rechargeParams = RechargeParams()
        // The amount reaches the recharge screen as a whole-number string, e.g. 30 becomes "30".
        rechargeParams.money = amount.toString()
        val openRechargeService =
            HFRouterManager.getInstance().navigation(OpenRechargeService::class.java)
        val currentActivity: String? = viewJsCallback?.activity?.javaClass?.simpleName
        // The current room uid is sent only when the activity's simple class name matches one of
        // the two room screens; any other screen sends "0".
        var isRoom =
            TextUtils.equals("RoomWatchActivity", currentActivity) || TextUtils.equals("LiveRoomActivity", currentActivity)
        openRechargeService.createOpenRechargeHandle().commit()
            .setRechargeTitle(title ?: "")
            .setRechargeParams(rechargeParams)
            .setRoomRuid(if (isRoom) AppConstants.mCurrentRoomUid else "0")
            .openRecharge(viewJsCallback.activity)

        //用于充值完成的监听
        HFBus.getInstance()
            .register("rechargeSuccess", RechargeSuccessEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(viewJsCallback.activity))
            .subscribe{

                // Each appPayNew call registers its own listener, which stays live until the
                // activity's lifecycle ends.
                HFLog.d(TAG, "-----appPayNew---RechargeSuccessEvent")

                webViewContainer?.hfCallJs(HFCallJsData("chargeSuccess", ""))

            }

        // The click statistic is sent right after the recharge screen is opened, before any result
        // is known.
        V6StatisticProxy.sendV6StatisticsEvent(ChargeStatisticEvents.chargeClick("H5页面"))
    }

    private fun openRechargeDialog(param: AppPayParam, webViewContainer: WebViewContainer?) {
        // A destroyed activity or a user who is not logged in ends the call silently, with no
        // recharge opened.
        if (isActivityDestroy() || !UserInfoUtils.isLoginWithTips(true)) {
            return
        }
        try {
            // An exception from here through appPayNew, such as a failed amount conversion, is
            // caught below and only logged.
            val pAmount = param.amount.toInt()
            // Only "1" is kept as the coin type; anything else, null included, becomes "0".
            val coinType = if (TextUtils.equals(
                    "1",
                    param.coinType
                )
            ) "1" else "0"
            val title = param.title
            // A null or empty title falls back to "充值".
            appPayNew(
                pAmount,
                coinType,
                if (TextUtils.isEmpty(title)) "充值" else title,
                webViewContainer
            )

        } catch (e: Exception) {
            HFLog.dToFile(TAG, "openRechargeDialog--->e==$e")
        }

    }


    override fun getMethodName(): String {
        return "appPayNew"
    }

    override fun getParamType(): Class<out HBridgeParam?> {
        return AppPayParam::class.java
    }

    override fun handle(webViewContainer: WebViewContainer, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        if (params is AppPayParam) {
            RxSchedulersUtil.doOnUiThreadBySubscriber {
                HFLog.wToFile(
                    TAG,
                    "--->appPayNew" + "---doOnUIThread"
                )
                openRechargeDialog(params,webViewContainer)
                // Success is reported even when openRechargeDialog returned early or caught an
                // exception.
                callBack.invoke(HBridgeResult.successResult("appPayNew success", ""))
            }

        } else {
            // A wrong parameter type is answered with a failure straight away, without switching
            // threads.
            callBack.invoke(HBridgeResult.failResult("参数错误", ""))
        }

    }


}
