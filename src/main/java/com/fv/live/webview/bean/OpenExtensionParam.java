/*
 * Holds a url string from JSON, which getUrl returns unchanged and unchecked.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

public class OpenExtensionParam extends HBridgeParam {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
