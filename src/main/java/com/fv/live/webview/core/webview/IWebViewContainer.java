/*
 * Minimal public contract: load a URL and run a named JavaScript call.
 */
package com.fv.live.webview.core.webview;

/**
 * @description: WebViewContainer 对外暴露的接口
 */
public interface IWebViewContainer {

    void loadUrl(String url);

    void exeJavascript(String name);
}
