/*
 * Bridge handler for "requestRoute" that hands an H5 route string to RouterDispatcher together
 * with the hosting FragmentActivity and returns what the dispatcher produces as the result data.
 * Only RequestRouteParam inputs are answered; a parameter of any other class leaves the callback
 * uninvoked.
 */
package com.fv.live.webview.method

import androidx.fragment.app.FragmentActivity
import com.fv.live.webview.bean.RequestRouteParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselibcore.hflog.HFLog
import com.mh.routersys.RouterDispatcher
import com.mh.routersys.jscommand.JsCommandResultGenerator

/**
 * The nullable argument is forced non-null before it reaches the base class, so constructing with
 * null throws at once.
 */
class RequestRouteMethod(viewJsCallback: ViewJsCallback?) :
    JHJsCallBackBridgeMethod(viewJsCallback!!) {
    companion object {
        private val TAG: String = RequestRouteMethod::class.java.simpleName
    }


    override fun getMethodName(): String {
        return "requestRoute"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        return RequestRouteParam::class.java
    }

    override fun handle(
        webViewContainer: WebViewContainer?,
        params: HBridgeParam,
        callBack: HBridgeMethod.CallBack
    ) {
        if (params is RequestRouteParam) {
            // A destroyed activity yields a fail result whose data comes from
            // JsCommandResultGenerator, and the route is not run.
            val finalResult = if (isActivityDestroy()) {
                HBridgeResult.failResult(
                    "requestRoute fail",
                    JsCommandResultGenerator.generateActivityFinishRoute()
                )
            } else {
                val router: String = params.route
                HFLog.dToFile(TAG, "requestRoute--->router==$router")
                val activity: FragmentActivity = viewJsCallback.activity
                // The return value of executeRouter becomes the data of a success result
                // unchanged.
                HBridgeResult.successResult(
                    "requestRoute success",
                    RouterDispatcher.getInstance().executeRouter(activity, router)
                )
            }
            callBack.invoke(finalResult)
        }
    }


}
