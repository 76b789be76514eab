/*
 * Receives each call a page makes through the injected bridge, parses it with HBridgeParser, and
 * answers through a JavaScript callback named in the call. A missing handler or a null parameter
 * gets an immediate error reply. Otherwise the handler runs, and its result is delivered whenever
 * the handler invokes the supplied callback.
 */
package com.fv.live.webview.core.bridge;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.fv.live.webview.core.Constant;
import com.fv.live.webview.core.bridge.method.HBridgeMethod;
import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.fv.live.webview.core.webview.WebViewContainer;
import com.google.gson.Gson;
import com.hf.baselibcore.hflog.HFLog;

import java.util.Set;
import java.util.regex.Pattern;

/**
 * 描述:  外部桥梁文件，web通知到native，native通过此类统一处理
 */
public class HFBridgeInner {


    private static final String TAG = Constant.TAG + ":" + HFBridgeInner.class.getSimpleName();

    /**
     * Accepts only dotted JavaScript identifiers: app.onResult passes, while cb(1) or cb;x fails.
     * This means only a plain function reference is spliced into the generated script.
     */
    private static final Pattern CALLBACK_NAME = Pattern.compile("^[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*$");

    private WebViewContainer webView;

    private final HBridgeParser bridgeParser;

    // 上报使用
    private String webViewReleateId;
    private String webViewLoadUrl;

    public HFBridgeInner(WebViewContainer webViewContainer, Set<HBridgeMethod> methods) {
        this.webView = webViewContainer;
        bridgeParser = new HBridgeParser(methods);
        if (webViewContainer != null) {
            // 上报使用
            webViewReleateId = (webViewContainer.getParent() != null ? ((View) webViewContainer.getParent()).getId() : "empty") + "--" + webViewContainer.getId();
            webViewLoadUrl = webViewContainer.getUrl();
        }

    }

    /**
     * Returns null for an empty or non-matching name, which suppresses every reply for that call.
     */
    private static String callbackName(String callBack) {
        if (TextUtils.isEmpty(callBack) || !CALLBACK_NAME.matcher(callBack).matches()) {
            return null;
        }
        return callBack;
    }

    private synchronized void reportNativeMethodInfo(long tid, long startTime, String className, String currentMethodName, String method) {
        if(!TextUtils.isEmpty(webViewReleateId) && !TextUtils.isEmpty(webViewLoadUrl)) {

        }
    }

    private synchronized void reportNativeFinish(long tid, long endTime, String className, String currentMethodName) {
        if(!TextUtils.isEmpty(webViewReleateId) && !TextUtils.isEmpty(webViewLoadUrl)) {

        }
    }

    /**
     * The WebView calls this on a background thread, not the UI thread, passing the raw JSON
     * string from the page.
     */
    @JavascriptInterface
    public void hfCall(final String bridgeInfo) {

        final long startTime = System.currentTimeMillis();
        // Start time and thread id are captured for the report hooks before any validation.
        final long tid = Thread.currentThread().getId();
        final String clazzName = this.getClass().getName();
        final String currentMethodName = "hfCall";

        this.reportNativeMethodInfo(tid, startTime, clazzName, currentMethodName, bridgeInfo);

        Log.e(TAG, "js Call : " + bridgeInfo);
        if (TextUtils.isEmpty(bridgeInfo)) {
            HFLog.e(TAG, "hfCall 数据错误 data = " + bridgeInfo);

            this.reportNativeFinish(tid, startTime, clazzName, currentMethodName);
            return;
        }
        Gson gson = new Gson();
        HMethodWrapper parseResult = bridgeParser.parse(bridgeInfo);
        if (parseResult != null) {
            HBridgeMethod method = parseResult.getMethod();
            HBridgeParam bridgeParam = parseResult.getParams();
            String callBack = callbackName(parseResult.getCallBack());
            String callId = parseResult.getCallId();
            // An unregistered method is answered with retcode 1. The JSON is placed inside a
            // single-quoted string literal, so the callback receives text.
            if (method == null) {
                if (!TextUtils.isEmpty(callBack)) {
                    HBridgeResult hBridgeResult = new HBridgeResult(HBridgeResult.METHOD_UNDEFINE, "方法执行失败,未注册方法", "");
                    hBridgeResult.setCallId(callId);
                    String jsonStr = gson.toJson(hBridgeResult);
                    webView.exeJavascript(callBack + "('" + jsonStr + "')");
                }

                this.reportNativeFinish(tid, startTime, clazzName, currentMethodName);
                return;
            }
            // A null parameter arises both from unparseable params and from a call with no params,
            // so every handler needs a params value in order to run.
            if (bridgeParam == null) {
                if (!TextUtils.isEmpty(callBack)) {
                    HBridgeResult hBridgeResult = new HBridgeResult(HBridgeResult.FAIL, "方法执行失败,参数错误", "");
                    hBridgeResult.setCallId(callId);
                    String jsonStr = gson.toJson(hBridgeResult);
                    webView.exeJavascript(callBack + "('" + jsonStr + "')");
                }

                this.reportNativeFinish(tid, startTime, clazzName, currentMethodName);
                return;
            }
            // The handler may reply later; the finish report is sent only when it invokes this
            // callback.
            method.handle(webView, bridgeParam, result -> {

                if (!TextUtils.isEmpty(callId)) {
                    result.setCallId(callId);
                }
                String jsonStr = gson.toJson(result);
                if (!TextUtils.isEmpty(callBack)) {  //如果callBack 不为空 执行js方法，否则 不需要操作
                    // Here the JSON is inlined as an object literal and stringified in the page,
                    // so the callback receives a string, just as it does for the error replies.
                    webView.exeJavascript(callBack + "(JSON.stringify(" + jsonStr + "))");
                }

                this.reportNativeFinish(tid, startTime, clazzName, currentMethodName);
            });
        }

    }

}
