/*
 * Chrome client that passes page titles, JavaScript alerts and file-chooser requests to the
 * listeners given in setOnJHWebTitleListener. It reports load progress to Tracker before the
 * platform default runs. The title listener is optional and null-checked, but onJsAlert and
 * onShowFileChooser use the chrome listener directly. So setOnJHWebTitleListener must be called
 * before the page can raise either an alert or a file chooser.
 */
package com.fv.live.webview.client;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.webview.listener.OnJHWebChromeListener;
import com.fv.live.webview.listener.OnJHWebTitleListener;
import com.fv.live.webview.listener.SystemValueCallback;
import com.hf.baselibcore.hflog.HFLog;

public class JHWebChromeClient extends WebChromeClient {
    private OnJHWebTitleListener onJHWebTitleListener;
    private OnJHWebChromeListener onWenChromeListener;
    private WebView mWebView;

    //获取web title
    private void getWebTitle() {
        if (onJHWebTitleListener != null) {
            String title = null;
            // The title comes from the current back-forward history item, not from the
            // onReceivedTitle argument; when there is no current item or it has no title, the
            // listener is not called.
            WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
            WebHistoryItem webHistoryItem = webBackForwardList.getCurrentItem();
            if (webHistoryItem != null && webHistoryItem.getTitle() != null) {
                title = webHistoryItem.getTitle();
                onJHWebTitleListener.updateWebTitle(title);
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Tracker sees the progress first, then the default handling runs.
        Tracker.onProgressChanged(this, view, newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (view != null) {
            HFLog.d("SixSystemWebView", "onReceivedTitle--webView-->getUrl()==" + view.getUrl());
        }
        HFLog.d("SixSystemWebView", "onReceivedTitle---->title==" + title);
        getWebTitle();
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        onWenChromeListener.showAlert(message);
        result.confirm();//这里必须调用，否则页面会阻塞造成假死
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        SystemValueCallback<Uri[]> callback = new SystemValueCallback<>(filePathCallback);
        // A true return means the listener owns the wrapped callback and must answer it; otherwise
        // the platform default handles the chooser.
        if (onWenChromeListener.openFileChooserCallBackOfAndroid5(callback, "")) {
            return true;
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    public void setOnJHWebTitleListener(WebView mWebView, OnJHWebTitleListener onJHWebTitleListener, OnJHWebChromeListener onWenChromeListener) {
        this.onJHWebTitleListener = onJHWebTitleListener;
        // getWebTitle reads mWebView, so the title listener works only after this call stores the
        // view.
        this.mWebView = mWebView;
        this.onWenChromeListener = onWenChromeListener;
    }

}
