package com.fv.live.webview.core.bridge.param;

import java.io.Serializable;

/**
 * @description: native 主动调用 H5 时传递的数据，序列化后交给 hfWeb.hfCall
 * Native ---> H5
 */
public class HFCallJsData implements Serializable {

    /**
     * H5 侧的方法名
     */
    private String method;

    /**
     * 参数，可为空
     */
    private String params;

    public HFCallJsData(String method, String params) {
        this.method = method;
        this.params = params;
    }

    public String getMethod() {
        return method;
    }

    public String getParams() {
        return params;
    }
}
