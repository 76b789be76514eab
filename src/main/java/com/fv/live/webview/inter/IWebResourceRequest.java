/*
 * Exposes the same accessors as android.webkit.WebResourceRequest: method, headers, URL and the
 * gesture, main-frame and redirect flags.
 */
package com.fv.live.webview.inter;

import android.net.Uri;

import java.util.Map;

/**
 * <h1>WebViewClient 回调中的资源请求封装</h1>
 */
public interface IWebResourceRequest {

    String getMethod();

    Map<String, String> getRequestHeaders();

    Uri getUrl();

    boolean hasGesture();

    boolean isForMainFrame();

    boolean isRedirect();
}
