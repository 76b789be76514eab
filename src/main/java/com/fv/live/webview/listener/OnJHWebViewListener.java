/*
 * Callbacks for web view events; implementers must handle page finish and load error, while intent
 * starts and render-process loss default to no-ops.
 */
package com.fv.live.webview.listener;

import android.content.Intent;
import android.webkit.WebView;

public interface OnJHWebViewListener {

    default void onStartIntent(Intent intent) {

    }

    void onLoadingFinishUrl(WebView webView, final String url);

    void onLoadingError(WebView webView, String url);

    default void onRenderProcessGone(WebView view, String url, boolean didCrash) {

    }

}
