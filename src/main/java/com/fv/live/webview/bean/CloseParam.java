/*
 * Holds two strings decoded from the keys closeType and eventName. Both are null when the keys are
 * absent, and nothing here checks their values.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

public class CloseParam extends HBridgeParam {


    @SerializedName("closeType")
    private String closeType;

    @SerializedName("eventName")
    private String eventName;

    public String getCloseType() {
        return closeType;
    }

    public String getEventName() {
        return eventName;
    }
}
