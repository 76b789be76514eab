/*
 * Holds one typeID string from JSON. getTypeID returns it as decoded, or null if the key is
 * missing.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

public class RegisterSocketParam extends HBridgeParam {

    @SerializedName("typeID")
    private String typeID;

    public String getTypeID() {
        return typeID;
    }
}
