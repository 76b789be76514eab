/*
 * Holds the text under the JSON key msg in the field message, which getMessage returns unchanged.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

public class ShowToastParam extends HBridgeParam {

    /**
     * 显示的message
     */
    @SerializedName("msg")
    private String message;

    public String getMessage() {
        return message;
    }
}
