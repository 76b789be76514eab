/*
 * Holds one message string from the JSON key msg; it is null when the key is missing.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

public class ConsumeLimitParam extends HBridgeParam {

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
