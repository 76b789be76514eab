/*
 * Bridge method registered under the name appHideGame. It ignores its parameter, logs the call,
 * posts a HideRoomGameActivityEvent on the HFBus event bus for subscribers to act on, then reports
 * success with an empty data string.
 */
package com.fv.live.webview.method;

import com.fv.live.webview.callback.ViewJsCallback;
import com.fv.live.webview.core.bridge.HBridgeResult;
import com.fv.live.webview.core.bridge.method.HBridgeMethod;
import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.fv.live.webview.core.webview.WebViewContainer;
import com.hf.baselib.event.HideRoomGameActivityEvent;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.sdk.func.communication.bus.HFBus;

import org.jetbrains.annotations.NotNull;

public class AppHideGameMethod extends JHJsCallBackBridgeMethod {
    /**
     * The view callback is only handed to JHJsCallBackBridgeMethod; handle itself never reads it.
     */
    public AppHideGameMethod(@NotNull ViewJsCallback mViewJsCallback) {
        super(mViewJsCallback);
    }

    @Override
    public String getMethodName() {
        return "appHideGame";
    }

    @Override
    public void handle(WebViewContainer webViewContainer, HBridgeParam hBridgeParam, HBridgeMethod.CallBack callBack) {
        HFLog.d("AppHideGameMethod", "handle");
        HFBus.getInstance().postEvent(new HideRoomGameActivityEvent());
        // Success is reported unconditionally once the event is posted.
        callBack.invoke(HBridgeResult.successResult("appHideGame success", ""));
    }


}
