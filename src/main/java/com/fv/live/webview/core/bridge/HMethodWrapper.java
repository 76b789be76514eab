/*
 * Holds the outcome of parsing one bridge call. It carries the matched handler (null if
 * unregistered), the parsed parameter (or null), and the raw callback name and callId as sent,
 * which are empty strings when absent.
 */
package com.fv.live.webview.core.bridge;

import com.fv.live.webview.core.bridge.method.HBridgeMethod;
import com.fv.live.webview.core.bridge.param.HBridgeParam;

class HMethodWrapper {

    private HBridgeMethod method;
    private HBridgeParam params;
    private String callBack;
    private String callId;

    public HMethodWrapper(HBridgeMethod method, HBridgeParam params, String callBack,String callId) {
        this.method = method;
        this.params = params;
        this.callBack = callBack;
        this.callId = callId;
    }

    public String getCallBack() {
        return callBack;
    }

    public String getCallId() {
        return callId;
    }

    public HBridgeMethod getMethod() {
        return method;
    }

    public HBridgeParam getParams() {
        return params;
    }

}
