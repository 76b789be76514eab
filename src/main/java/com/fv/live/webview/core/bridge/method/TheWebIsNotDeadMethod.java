/*
 * Bridge method for the H5 call "theWebIsNotDead": it takes no parameters, makes the web view
 * visible and reports success.
 */
package com.fv.live.webview.core.bridge.method;

import android.view.View;

import com.fv.live.webview.core.bridge.HBridgeResult;
import com.fv.live.webview.core.bridge.param.EmptyParam;
import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.fv.live.webview.core.webview.WebViewContainer;
import com.hf.baselibcore.hflog.HFLog;

public class TheWebIsNotDeadMethod extends HBridgeMethod {

    private static final String TAG = "TheWebIsNotDeadMethod";

    @Override
    public Class<? extends HBridgeParam> getParamType() {
        return EmptyParam.class;
    }

    @Override
    public String getMethodName() {
        return "theWebIsNotDead";
    }

    @Override
    public void handle(WebViewContainer webView, HBridgeParam param, CallBack callBack) {
        // Logging, showing the view and the callback all run on the UI thread, so H5 only receives
        // code "0" after the view is visible.
        webView.post(() -> {
            HFLog.e(TAG, "handle webView isNotDead , url = " + webView.getUrl());
            webView.setVisibility(View.VISIBLE);
            callBack.invoke(new HBridgeResult("0", "success", ""));
        });

    }

}
