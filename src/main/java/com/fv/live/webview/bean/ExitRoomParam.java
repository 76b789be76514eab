/*
 * Holds the ruid string from JSON. Its setter also lets code fill in or replace the value after
 * decoding.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

public class ExitRoomParam extends HBridgeParam {

    @SerializedName("ruid")
    private String ruid;

    public String getRuid() {
        return ruid;
    }

    public void setRuid(String ruid) {
        this.ruid = ruid;
    }
}
