package com.fv.live.webview.inter;

/**
 * <h1>WebChromeClient 使用的的JS回调,全局共用一个类型</h1>
 */
public interface IJsResult {

    /**
     * 通知JS继续执行
     */
    void confirm();
}
