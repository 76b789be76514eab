/*
 * Handles the page's appLogin2 bridge call by opening a login screen. handle checks for a
 * destroyed activity twice, before posting and again inside the UI-thread block, and drops the
 * request when the app is not in the foreground. fullScreenLogin then picks either a password
 * screen pre-filled with a username or the default login activity. Only the password-screen route
 * reports back to the page; every other path leaves the callback uninvoked.
 */
package com.fv.live.webview.method

import android.content.Intent
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.fv.live.webview.params.AppLoginExtraParam
import com.fv.live.webview.params.AppLoginParam
import com.hf.baselib.utils.ActivityManagerUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.routerlib.facade.HFRouterManager

class AppLoginMethod(viewJsCallback: ViewJsCallback) :
    JHJsCallBackBridgeMethod(viewJsCallback) {

    companion object {
        private const val TAG = "AppLoginMethod"
    }

    override fun getMethodName(): String {
        return "appLogin2"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        return AppLoginParam::class.java
    }

    override fun handle(
        webViewContainer: WebViewContainer?,
        params: HBridgeParam?,
        callBack: HBridgeMethod.CallBack?
    ) {
        // The check is repeated inside the posted block because the activity can be destroyed
        // between posting and running.
        if (isActivityDestroy()) return
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            if (isActivityDestroy()) return@doOnUiThreadBySubscriber
            // Requests made while the app is in the background are dropped without a login screen
            // or a callback.
            if (!ActivityManagerUtils.isAppForeground()) return@doOnUiThreadBySubscriber
            // Any other param type, and any exception thrown while reading the params or routing,
            // falls back to the default login activity.
            if (params is AppLoginParam){
                try {
                    val extra = params.extra
                    HFLog.dToFile(TAG, "appLogin2 ui=${params.ui} next=${params.next} pagetype=${extra?.pagetype}")
                    fullScreenLogin(extra, callBack)
                }catch (e:Exception){
                    HFLog.dToFile(TAG, "appLogin2 exception: $e")
                    IntentUtils.startLoginActivity(true)
                }
            } else {
                IntentUtils.startLoginActivity(true)
            }
        }
    }



    private fun fullScreenLogin(extra: AppLoginExtraParam?, callBack: HBridgeMethod.CallBack?) {
        // Without an activity there is nothing to navigate from, so the request ends with no
        // callback.
        val activity = viewJsCallback.activity ?: return
        val topActivity = ActivityManagerUtils.getTopActivity()
        val topClass = topActivity?.javaClass?.simpleName ?: ""
        val actionClass = activity.javaClass.simpleName
        HFLog.dToFile(TAG, "fullScreenLogin top=$topClass action=$actionClass")
        //当前已经触发了登录页
        if (ActivityManagerUtils.isActivityInStack("LoginActivity")) {
            return
        }

        // Only a pagetype exactly equal to "username" takes the password route; a null extra or
        // any other value, such as "sms", goes to the default login.
        if (extra?.pagetype == "username"){
            // REORDER_TO_FRONT brings an existing instance of the target screen forward instead of
            // stacking a new one; a missing username is passed as an empty string.
            HFRouterManager.getInstance().build("/login/passwordLoginActivity")
                .with("userName",extra?.username?:"")
                .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .navigation(activity)
            // Success is reported as soon as navigation is requested, before the user has actually
            // logged in.
            callBack?.invoke(  HBridgeResult.successResult(
                "AppLoginMethod success",
                ""
            ))
        }else{
            IntentUtils.startLoginActivity(true)
        }
    }

}
