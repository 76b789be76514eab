/*
 * Bridge method closeGiftStore: it ignores its parameter, posts a JsCloseGiftStoreEvent on the
 * HFBus event bus for subscribers to act on, then reports success with empty data. Unlike the game
 * methods, it needs no view callback.
 */
package com.fv.live.webview.method;

import com.fv.live.webview.core.bridge.HBridgeResult;
import com.fv.live.webview.core.bridge.method.HBridgeMethod;
import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.fv.live.webview.core.webview.WebViewContainer;
import com.fv.live.webview.event.JsCloseGiftStoreEvent;
import com.hf.sdk.func.communication.bus.HFBus;

/**
 * @function 关闭礼物商城
 */

public class CloseGiftStoreMethod extends JHBridgeBaseMethod {
    @Override
    public String getMethodName() {
        return "closeGiftStore";
    }

    @Override
    public void handle(WebViewContainer webViewContainer, HBridgeParam hBridgeParam, HBridgeMethod.CallBack callBack) {
        // 通知关闭礼物商店
        HFBus.getInstance().postEvent(new JsCloseGiftStoreEvent());
        // Reported whether or not anything handled the event.
        callBack.invoke(HBridgeResult.successResult("closeGiftStore success", ""));
    }
}
