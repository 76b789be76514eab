package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * 房间布局桥方法（setPLayout、getSyncPullInfo）的参数：H5 传来的 params 原样保留为 JSON 文本
 */
public class PRoomHBridgeParam extends HBridgeParam {

    /**
     * H5 可传 JSON 对象，也可传 JSON 字符串
     */
    @SerializedName("params")
    private JsonElement params;

    public String getParams() {
        if (params == null || params.isJsonNull()) {
            return null;
        }
        return params.isJsonPrimitive() ? params.getAsString() : params.toString();
    }
}
