/*
 * Handles the appPayDirect bridge call, starting a direct payment from a web page and reporting
 * the result back to it. handle checks the parameter type and, on the UI thread, passes the bean
 * to appPayDirect. appPayDirect shows a loading dialog and gets a PayHandle from the router's
 * PayService. It then builds RechargeParams and subscribes to the recharge, forwarding the outcome
 * to the page's callback. Each new recharge disposes the previous one, so rechargeDisposable and
 * the callback's shared rechargeCompositeDisposable only ever hold the most recent subscription
 * from this instance.
 */
package com.fv.live.webview.method

import android.text.TextUtils
import com.fv.live.webview.bean.AppPayDirectParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.bridge.param.HFCallJsData
import com.fv.live.webview.core.webview.WebViewContainer
import com.google.gson.JsonObject
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.AppPayDirectBean
import com.hf.baselib.bean.PayResultBean
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.recharge.PayHandle
import com.hf.baselib.recharge.PayService
import com.hf.baselib.recharge.RechargeParams
import com.hf.baselib.recharge.RechargeResultManager
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * The callback is passed on with !!, so constructing this with a null ViewJsCallback throws.
 */
class AppPayDirectMethod(viewJsCallback: ViewJsCallback?) : JHJsCallBackBridgeMethod(viewJsCallback!!) {
    companion object {
        private val TAG: String = AppPayDirectMethod::class.java.simpleName
    }

    // 上一次发起充值的订阅,再次发起前会被移除并取消
    private var rechargeDisposable: Disposable? = null
    /**
     * 发起支付
     * @param callBack 回调给h5
     */
    private fun appPayDirect(appPayDirectBean: AppPayDirectBean?, callBack: HBridgeMethod.CallBack) {
        // All work, including every callback to the page, happens inside this branch; an activity
        // that is not a BaseViewBindingActivity gets no payment and no answer. Each path below
        // hides the loading dialog shown here.
        if (viewJsCallback.activity is BaseViewBindingActivity<*>) {
            (viewJsCallback.activity as BaseViewBindingActivity<*>).showLoadingDialog("")

            val payService = HFRouterManager.getInstance().navigation(
                PayService::class.java
            )
            // This is null when no PayService is registered. The dialog is then hidden and the
            // page is told the payment failed.
            val payHandle: PayHandle? = payService?.createPayHandle()?.commit(viewJsCallback.activity)
            if (payHandle == null) {
                (viewJsCallback.activity as BaseViewBindingActivity<*>).hideLoadingDialog()
                callBack.invoke(HBridgeResult.failResult("appPayDirect fail", ""))
                return
            }
            // The money string is kept as is, while ovalue is the same amount times 100 as a
            // Double string: money "6" gives "600.0". A payWay of "1" selects the first gate type,
            // and any other value, null included, selects the second.
            val rechargeParams = RechargeParams().apply {
                this.money = appPayDirectBean?.money
                this.payType = CharacterUtils.convertToInt(appPayDirectBean?.payWay)
                this.tno = appPayDirectBean?.tno
                this.ruid = AppConstants.mCurrentRoomUid
                this.ovalue = ((CharacterUtils.convertToDoubleAll(appPayDirectBean?.money) * 100).toString())
                this.gatetype = if (TextUtils.equals(
                        "1",
                        appPayDirectBean?.payWay
                    )
                ) "ddyy_wechat" else "ddyy_alipay"
            }
            // The earlier subscription is cancelled before a new one starts, so an unfinished
            // earlier payment never calls its own callBack.
            rechargeDisposable?.let {
                viewJsCallback.rechargeCompositeDisposable.remove(it)
                it.dispose()
            }
            // bindLifecycle ties the subscription to the activity, so its results stop arriving
            // once that lifecycle ends.
            rechargeDisposable = payHandle?.setRechargeParams(rechargeParams)?.recharge(viewJsCallback.activity)
                ?.to(bindLifecycle(viewJsCallback.activity))
                ?.subscribe(
                    Consumer {
                        HFLog.wToFile(
                            TAG, "${viewJsCallback.activity} 收到支付结果 OrderStatusBean == $it "
                        )
                        (viewJsCallback.activity as BaseViewBindingActivity<*>).hideLoadingDialog()
                        // flag 为 -6 时不处理支付结果,也不回调
                        when (it.flag) {
                            "-6" -> {
                                return@Consumer
                            }
                        }
                        val payResultBean = PayResultBean(
                            it.flag,
                            it.content,
                            it.payType,
                            it.serverFlag,
                            it.orderId
                        )
                        // Every result except flag -6 goes through parseCode before the page is
                        // told anything.
                        RechargeResultManager.parseCode(viewJsCallback.activity, payResultBean)
                        HFLog.wToFile(TAG, "AppPayDirectMethod 收到支付结果 payResultBean == $payResultBean")
                        // Only flag "1" also pushes a chargeSuccess event into the page, before
                        // the callback below.
                        if ("1" == payResultBean.flag) {
                            viewJsCallback.mWebView.hfCallJs(
                                HFCallJsData(
                                    "chargeSuccess",
                                    ""
                                )
                            )
                        }
                        // Any flag other than -6 is reported as a success result carrying the
                        // flag, e.g. {"flag":"1"}, so the page must read flag to learn the
                        // outcome.
                        callBack.invoke(
                            HBridgeResult.successResult(
                                "appPayDirect success", JsonObject().apply {
                                    addProperty("flag", payResultBean.flag)
                                }.toString()
                            )
                        )
                    },
                    Consumer {
                        (viewJsCallback.activity as BaseViewBindingActivity<*>).hideLoadingDialog()
                        Toaster.showShort("支付异常！")
                        // An error is also sent as a success result; only the message
                        // "appPayDirect fail" and the error text in the data set it apart from a
                        // normal result.
                        callBack.invoke(HBridgeResult.successResult("appPayDirect fail", it.toString()))

                    }
                )
                ?.apply {
                    // The subscription is also kept in the shared composite, so whoever owns that
                    // composite can cancel it.
                    viewJsCallback.rechargeCompositeDisposable.add(this)
                }
        }


    }

    /**
     * The name the page uses to call this method.
     */
    override fun getMethodName(): String {
        return "appPayDirect"
    }

    /**
     * handle accepts only this parameter class and rejects any other.
     */
    override fun getParamType(): Class<out HBridgeParam?> {
        return AppPayDirectParam::class.java
    }

    /**
     * A wrong parameter type fails at once on the calling thread; everything else runs on the UI
     * thread.
     */
    override fun handle(webViewContainer: WebViewContainer?, params: HBridgeParam, callBack: HBridgeMethod.CallBack) {
        if (params is AppPayDirectParam) {
            RxSchedulersUtil.doOnUiThreadBySubscriber {
                HFLog.wToFile(
                    TAG,
                    "appPayDirect" + "--doOnUIThread" + "--->---" + "jsonData==" + params
                )
                // A destroyed activity is answered with a failure, so no dialog or payment is
                // started on it.
                if (isActivityDestroy()) {
                    callBack.invoke(HBridgeResult.failResult("Activity Destroy", ""))
                    return@doOnUiThreadBySubscriber
                }
                val appPayDirecBean = params.appPayDirecBean
                HFLog.wToFile(
                    TAG,
                    "appPayDirect" + "--doOnUIThread" + "--->" + "AppPayDirectBean==" + appPayDirecBean
                )
                appPayDirect(appPayDirecBean, callBack)

            }
        } else {
            callBack.invoke(HBridgeResult.failResult("参数错误", ""))
        }

    }


}
