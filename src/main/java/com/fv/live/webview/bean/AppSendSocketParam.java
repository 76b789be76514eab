/*
 * Holds a single string read from the JSON key data and returns it unparsed through getData.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

public class AppSendSocketParam extends HBridgeParam {

    private static final long serialVersionUID = -1666640419731132L;

    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
