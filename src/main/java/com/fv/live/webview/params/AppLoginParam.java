/*
 * Bridge parameter for an app login call, filled from the JSON keys ui, next, analytic and extra;
 * extra arrives as a nested JSON string.
 */
package com.fv.live.webview.params;

import android.text.TextUtils;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;
import com.hf.baselib.utils.JsonParseUtils;

public class AppLoginParam extends HBridgeParam {
    @SerializedName("ui")
    private String ui;
    @SerializedName("next")
    private String next;
    @SerializedName("analytic")
    private String analytic;

    @SerializedName("extra")
    private String extra;

    public AppLoginExtraParam getExtra() {
        // A null or empty extra gives null; otherwise the string is parsed into a new
        // AppLoginExtraParam on every call.
        return TextUtils.isEmpty(extra) ? null : JsonParseUtils.json2Obj(extra, AppLoginExtraParam.class);
    }

    public String getNext() {
        return next;
    }

    public String getUi() {
        return ui;
    }
}
