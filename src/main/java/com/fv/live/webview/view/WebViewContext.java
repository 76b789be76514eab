package com.fv.live.webview.view;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * WebView 创建时使用的 Context 包装；getBaseContext 仍是传入的页面 Context，
 * JHBaseWebView 可以由此找回所在的 Activity。
 */
public class WebViewContext extends ContextWrapper {

    public WebViewContext(Context base) {
        super(base);
    }
}
