/*
 * Gson-bound bridge parameter that carries the image address for the H5 save-image call.
 */
package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.annotations.SerializedName;

/**
 * H5 保存图片的参数
 */
public class JHWebDownImgConfigParam extends HBridgeParam {

    /**
     * 图片地址
     */
    @SerializedName("url")
    private String url;

    /**
     * Null when the JSON had no "url" key.
     */
    public String getUrl() {
        return url;
    }
}
