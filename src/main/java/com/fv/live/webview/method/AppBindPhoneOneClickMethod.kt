/*
 * Exposes a bridge method that lets a web page start one-click phone binding through a service
 * obtained from the router. The call is checked for its param type, moved to the UI thread, and
 * checked against a destroyed activity. It is then handed to the service, whose result callback
 * forwards the JSON back to the page. Service outcomes, including failure, reach the page as
 * success results, so the page has to read the payload to learn what happened.
 */
package com.fv.live.webview.method

import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.fv.live.webview.params.AppBindPhoneOneClickParam
import com.hf.baselib.router.FastBindPhoneService
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.routerlib.facade.HFRouterManager

class AppBindPhoneOneClickMethod(viewJsCallback: ViewJsCallback) :
    JHJsCallBackBridgeMethod(viewJsCallback) {

    companion object {
        private const val TAG = "AppBindPhoneOneClickMethod"
    }
    override fun getMethodName(): String {
        return "appBindPhoneOneClick"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        return AppBindPhoneOneClickParam::class.java
    }

    override fun handle(
        webViewContainer: WebViewContainer,
        params: HBridgeParam,
        callBack: HBridgeMethod.CallBack
    ) {
        HFLog.dToFile(TAG, "appBindPhoneOneClick--->execute params=$params")
        // A mismatched param type is the only path here that uses failResult, with an empty data
        // string.
        if (params !is AppBindPhoneOneClickParam) {
            HFLog.dToFile(TAG, "appBindPhoneOneClick--->参数错误 params=$params")
            callBack.invoke(HBridgeResult.failResult("参数错误", ""))
            return
        }
        // The activity check and service call run on the UI thread; if the activity is destroyed
        // by then, the callback is never invoked and the page gets no answer.
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            if (isActivityDestroy()) {
                HFLog.dToFile(TAG, "appBindPhoneOneClick--->activity已销毁,终止")
                return@doOnUiThreadBySubscriber
            }
            val activity = viewJsCallback.activity
            val service = HFRouterManager.getInstance().navigation(
                FastBindPhoneService::class.java
            )
            // A missing route is still sent as a success result, whose data is the JSON object
            // with isFail set to "1".
            if (service == null) {
                HFLog.dToFile(TAG, "appBindPhoneOneClick--->FastBindPhoneService路由为空")
                callBack.invoke(
                    HBridgeResult.successResult(
                        "appBindPhoneOneClick fail",
                        "" + "{\"isFail\":\"1\"}"
                    )
                )
                return@doOnUiThreadBySubscriber
            }
            // Only params.op is read, and only for this log line; nothing from the params is
            // passed to the service.
            HFLog.dToFile(
                TAG,
                "appBindPhoneOneClick--->开始一键绑定 op=" + params.op +
                        " (H5传入的uid/ticket/reward不使用,以当前登录态为准)"
            )
            // The service receives just the activity and reports back a success flag plus a JSON
            // string.
            service.fastBindPhone(activity!!) { success, json ->
                HFLog.dToFile(
                    TAG,
                    "appBindPhoneOneClick--->result success=$success json=$json"
                )
                // Both branches use successResult and differ only in the message text; the JSON is
                // concatenated onto an empty string, so a null json arrives at the page as the
                // text "null".
                if (success) {
                    callBack.invoke(
                        HBridgeResult.successResult(
                            "appBindPhoneOneClick success",
                            "" + json
                        )
                    )
                } else {
                    callBack.invoke(
                        HBridgeResult.successResult(
                            "appBindPhoneOneClick fail",
                            "" + json
                        )
                    )
                }
            }
        }
    }
}
