/*
 * Gson-bound bridge parameter for an H5 log line, made of a tag and its text.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

/**
 * H5 写日志的参数
 */
public class LogParam extends HBridgeParam {

    @SerializedName("tag")
    private String tag;

    @SerializedName("content")
    private String content;

    /**
     * Both getters return null for a key missing from the JSON.
     */
    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }
}
