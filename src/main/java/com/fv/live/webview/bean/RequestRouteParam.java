/*
 * Holds one route string read from the JSON key route and returns it as decoded.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

public class RequestRouteParam extends HBridgeParam {
    @SerializedName("route")
    private String route;

    public String getRoute() {
        return route;
    }
}
