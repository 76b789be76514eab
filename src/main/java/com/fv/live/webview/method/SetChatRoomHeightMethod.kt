/*
 * Bridge handler for "setChatRoomHeight" that converts an H5 height, given in density-independent
 * units, into pixels and posts it as a RoomChatBottomEvent on HFBus.
 */
package com.fv.live.webview.method

import android.text.TextUtils
import com.fv.live.webview.bean.RoomChatHeightParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.fv.live.webview.event.RoomChatBottomEvent
import com.hf.baselib.utils.CharacterUtils
import com.hf.sdk.func.communication.bus.HFBus

class SetChatRoomHeightMethod(viewJsCallback: ViewJsCallback) :
    JHJsCallBackBridgeMethod(viewJsCallback) {
    override fun getMethodName(): String {
        return "setChatRoomHeight"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        return RoomChatHeightParam::class.java
    }

    override fun handle(
        webViewContainer: WebViewContainer?,
        params: HBridgeParam?,
        callBack: HBridgeMethod.CallBack?
    ) {
        if (params is RoomChatHeightParam) {
            val heightStr = params.height
            // Empty or non-numeric heights, like parameters of the wrong class, produce no
            // callback at all.
            if (!TextUtils.isEmpty(heightStr) && CharacterUtils.isNumber(heightStr)) {
                // With density 2.75, a height of "100" becomes 275 px, and "101" becomes 277
                // because toInt truncates 277.75.
                val density = webViewContainer?.resources?.displayMetrics?.density
                // Height in pixels; 0 when the screen density is unavailable
                val heightPx = if (density == null) 0 else (heightStr!!.toInt() * density).toInt()
                HFBus.getInstance()
                    .postEvent(RoomChatBottomEvent(heightPx))
                // callBack is nullable here, so a null callback simply skips the success reply.
                callBack?.invoke(HBridgeResult.successResult("setChatRoomHeight success", ""))
            }
        }
    }
}
