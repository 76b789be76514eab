/*
 * Bridge handler that turns an H5 "playVideoAnimation" call into a PlayVideoAnimationEvent on
 * HFBus. The incoming parameter is checked, copied field by field into the app-side
 * PlayVideoAnimationParam, and posted, and then the caller is told of success or failure through
 * the callback.
 */
package com.fv.live.webview.method

import android.text.TextUtils
import com.fv.live.webview.bean.PlayVideoAnimationH5Param
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.bean.PlayVideoAnimationParam
import com.hf.baselib.event.PlayVideoAnimationEvent
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.sdk.func.communication.bus.HFBus

class PlayVideoAnimationMethod : JHBridgeBaseMethod() {
    override fun getMethodName(): String {
        return "playVideoAnimation"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        return PlayVideoAnimationH5Param::class.java
    }

    override fun handle(
        webViewContainer: WebViewContainer,
        params: HBridgeParam,
        callBack: HBridgeMethod.CallBack
    ) {
        // The check, the event post and both callback replies all run inside this block, so the
        // caller hears back only when the block handed to doOnUiThreadBySubscriber runs.
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            // A null or empty url fails here, as does any parameter of another class.
            if (params is PlayVideoAnimationH5Param && !TextUtils.isEmpty(params.url)) {
                val videoAnimationParam = PlayVideoAnimationParam(
                    params.type,
                    params.url,
                    params.zIndex,
                    params.loop,
                    params.vapInfo
                )
                HFBus.getInstance().postEvent(PlayVideoAnimationEvent(videoAnimationParam))
                callBack.invoke(HBridgeResult.successResult("playVideoAnimation success", ""))
            } else {
                callBack.invoke(HBridgeResult.failResult("playVideoAnimation fail", "参数错误"))
            }
        }
    }
}
