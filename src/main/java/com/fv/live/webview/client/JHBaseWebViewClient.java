package com.fv.live.webview.client;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fv.live.webview.inter.IRenderProcessGoneDetail;
import com.fv.live.webview.inter.ISslError;
import com.fv.live.webview.inter.ISslErrorHandler;
import com.fv.live.webview.inter.IWebResourceError;
import com.fv.live.webview.inter.IWebResourceRequest;
import com.fv.live.webview.inter.IWebResourceResponse;

/**
 * Hooks that SystemWebViewClient forwards to. Each method is a no-op or returns the value that
 * lets the platform default proceed, so subclasses override only what they need.
 */
public class JHBaseWebViewClient {
    /**
     * 接收错误回调
     *
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    public void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    /**
     * 拦截 请求
     *
     * @param request
     */
    public IWebResourceResponse shouldInterceptRequest(IWebResourceRequest request) {
        // null means no override, and SystemWebViewClient then tries its cache path and super.
        return null;
    }

    /**
     * 接收错误回调
     *
     * @param request
     * @param webResourceError
     */
    public void onReceivedError(IWebResourceRequest request, IWebResourceError webResourceError) {

    }

    /**
     * 加载完成
     *
     * @param url
     */
    public void onPageFinished(String url) {
    }

    /**
     * 开始加载
     */
    public void onPageStarted(String url, Bitmap favicon) {
    }


    /**
     * 接收HTTP错误回调
     */
    public void onReceivedHttpError(IWebResourceRequest request, IWebResourceResponse errorResponse) {
    }

    /**
     * 拦截 请求
     *
     * @param url
     */
    public IWebResourceResponse shouldInterceptRequest(String url) {
        return null;
    }

    /**
     * 拦截 URL
     */
    public boolean shouldOverrideUrlLoading(String url) {
        // false lets SystemWebViewClient continue with its own handling.
        return false;
    }

    /**
     * SSL错误回调
     */
    public void onReceivedSslError(ISslErrorHandler errorHandler, ISslError error) {
        // Cancels like the platform default, so a hook that does not override this never leaves
        // the request unanswered.
        errorHandler.cancel();
    }

    /**
     * webview奔溃
     */
    public boolean onRenderProcessGone(WebView view, IRenderProcessGoneDetail detail) {
        String msg = "url = " + (view != null ? view.getUrl() : "") + "\n didCrash = " + (detail != null && detail.didCrash());
        Log.d("onRenderProcessGone", msg);
        // The view is destroyed only while it still sits in a ViewGroup parent; a null or detached
        // view is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
            view.destroy();
        }
        // true tells the platform the crash was handled, so the app process survives.
        return true;
    }

}
