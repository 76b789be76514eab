/*
 * WebViewClient that logs each callback to file and forwards it to an optional JHBaseWebViewClient
 * hook, wrapping platform types in the System* adapters. Request interception and URL overrides
 * try three steps in order: the hook first, then the cache interceptor when isSupportCache allows,
 * then the platform default. For errors and for page start or finish, super runs first and the
 * hook is told afterward. For SSL errors and render-process loss, a hook replaces the platform
 * default instead of following it.
 */
package com.fv.live.webview.client;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fv.live.webview.config.SystemRenderProcessGoneDetail;
import com.fv.live.webview.inter.IWebResourceResponse;
import com.fv.live.webview.interceptor.WebViewCacheInterceptorInst;
import com.hf.baselibcore.hflog.HFLog;

/**
 * <pre>
 *     desc   : 加载拦截
 * </pre>
 */
public class SystemWebViewClient extends WebViewClient {

    private String mUrl;

    /**
     * Read by isSupportCache to gate every cache branch; both constructors set it to false.
     */
    private boolean isSupportCache;

    /**
     * Optional hook; when it is null, each callback only logs and falls back to platform behavior.
     */
    private JHBaseWebViewClient webViewClient;

    private String TAG = "SystemWebViewClient";

    public SystemWebViewClient(){
        isSupportCache = false;
    }

    public SystemWebViewClient(JHBaseWebViewClient webViewClient){
        isSupportCache = false;
        this.webViewClient = webViewClient;
    }

    /**
     * 接收错误回调
     * @param view
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Default handling runs first, then the hook gets the error as a plain code, description
        // and URL.
        super.onReceivedError(view, errorCode, description, failingUrl);
        HFLog.dToFile(TAG,"---onReceivedError--"+errorCode+"----"+failingUrl);
        if(webViewClient  !=null){
            webViewClient.onReceivedError(errorCode,description,failingUrl);
        }
    }

    /**
     * 拦截 请求
     *
     * @param view
     * @param url
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // 缓存拦截
        HFLog.dToFile(TAG,"-------shouldInterceptRequest--------"+url);
        // Only a SystemWebResourceResponse from the hook is used. JHBaseWebViewClient's default
        // returns null, so a hook that does not override this reaches the cache check and then
        // super.
        if(webViewClient  !=null){
           IWebResourceResponse response = webViewClient.shouldInterceptRequest(url);
           if(response instanceof SystemWebResourceResponse){
               return ((SystemWebResourceResponse) response).getResponse();
           }
        }
        if (isSupportCache(view.getContext(), url)) {
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * 拦截 URL
     *
     * @param view
     * @param url
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        HFLog.dToFile(TAG,"----------shouldOverrideUrlLoading------"+url);
        // A true return from the hook stops the web view from loading the URL itself and skips the
        // cache path.
        if(webViewClient  !=null && webViewClient.shouldOverrideUrlLoading(url)){
            return true;
        }
        if (isSupportCache(view.getContext(), url)) {
            // The cache interceptor loads the URL into the view, and true is returned to keep the
            // web view from navigating on its own.
            WebViewCacheInterceptorInst.getInstance().loadUrl(view, url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }


    /**
     * 接收错误回调
     *
     * @param view
     * @param request
     * @param error
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        HFLog.dToFile(TAG,"----onReceivedError---"+error.getDescription());
        if(webViewClient  !=null){
            webViewClient.onReceivedError(new SystemWebResourceRequest(request),new SystemWebResourceError(error));
        }
    }

    /**
     * 拦截 URL
     *
     * @param webView
     * @param request
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        HFLog.dToFile(TAG,"----------shouldOverrideUrlLoading-----"+request.getUrl());
        // The request URL is turned into a string so the same string-based hook serves both
        // overloads.
        if(webViewClient  !=null && webViewClient.shouldOverrideUrlLoading(request.getUrl().toString())){
            return true;
        }
        if (isSupportCache(webView.getContext(), request.getUrl().toString())) {
            WebViewCacheInterceptorInst.getInstance().loadUrl(webView, request.getUrl().toString());
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, request);
    }

    /**
     * 拦截 请求
     *
     * @param view
     * @param request
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // 缓存拦截
        HFLog.dToFile(TAG,"-------shouldInterceptRequest--------"+request.getUrl());
        if(webViewClient  !=null){
            // The request is wrapped for the hook, then the same order as the url overload
            // follows: hook, cache, super.
            IWebResourceResponse response = webViewClient.shouldInterceptRequest(new SystemWebResourceRequest(request));
            if(response instanceof SystemWebResourceResponse){
                return ((SystemWebResourceResponse) response).getResponse();
            }
        }
        if (isSupportCache(view.getContext(), request.getUrl().toString())) {
            // Unlike the url overload, the cache interceptor receives the full platform request
            // here.
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Context and url are only logged; the answer is the isSupportCache field alone.
     */
    private boolean isSupportCache(Context context, String url) {
        HFLog.dToFile(TAG,"isSupportCache : " + isSupportCache + ", url = " + url);
        return isSupportCache;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        HFLog.dToFile(TAG,"-------onPageFinished--------"+url);
        if(webViewClient  !=null){
            // The hook hears of a finished page only after the platform default has run.
            webViewClient.onPageFinished(url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        HFLog.dToFile(TAG,"-------onPageStarted--------"+url);
        if(webViewClient  !=null){
            webViewClient.onPageStarted(url,favicon);
        }
    }

    /**
     * 接收HTTP错误回调
     *
     * @param view
     * @param request
     * @param errorResponse
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        HFLog.dToFile(TAG,"-------onReceivedHttpError--------"+errorResponse.toString());
        super.onReceivedHttpError(view, request, errorResponse);
        if(webViewClient  !=null){
            // The error response is wrapped as SystemWebResourceResponse, so a hook can recover
            // the platform object with getResponse.
            webViewClient.onReceivedHttpError(new SystemWebResourceRequest(request),new SystemWebResourceResponse(errorResponse));

        }
    }

    /**
     * SSL错误回调
     * @param view
     * @param handler
     * @param error
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Without a hook, super handles the error. With one, the hook gets the same handler
        // wrapped, so any cancel or proceed it calls acts on this request.
        HFLog.dToFile(TAG,"------onReceivedSslError--"+error.getUrl());
        if(webViewClient  !=null){
            webViewClient.onReceivedSslError(new SystemSslErrorHandler(handler),new SystemSslError(error));
        }else{
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        HFLog.dToFile(TAG,"-------onRenderProcessGone--------"+detail.toString());
        if(webViewClient  !=null){
            // The hook's answer is returned. JHBaseWebViewClient's default removes the view from
            // its parent, destroys it and returns true, which tells the platform the app has
            // handled the lost renderer.
            return webViewClient.onRenderProcessGone(view,new SystemRenderProcessGoneDetail(detail));
        }else{
            return super.onRenderProcessGone(view, detail);
        }

    }

    public void setLoadUrl(String url) {
        HFLog.dToFile(TAG,"---setLoadUrl----"+url);
        mUrl = url;
    }
}
