/*
 * Holds a height kept as the raw JSON string, so callers must convert it to a number themselves.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

public class RoomChatHeightParam extends HBridgeParam {

    @SerializedName("height")
    private String height;

    public String getHeight() {
        return height;
    }
}
