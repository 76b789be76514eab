/*
 * A WebView base that applies fixed settings at construction and reflectively removes three named
 * JavaScript interfaces. It records every interface it adds so that destroy can remove them.
 * exeJavascript is the single path for script calls, and hfCallJs builds a JSON-carrying call on
 * top of it. Once destroy sets the destroyed flag, script calls still queued are dropped.
 */
package com.fv.live.webview.core.webview.inner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fv.live.webview.core.bridge.param.HFCallJsData;
import com.fv.live.webview.core.webview.IWebViewContainer;
import com.google.gson.Gson;
import com.hf.baselibcore.hflog.HFLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class WebViewContainerInner extends WebView implements IWebViewContainer {

    private static final String TAG = "WebViewContainerInner";

    /**
     * Names added through addJavascriptInterface, each stored once, so destroy can remove all of
     * them before releasing the view.
     */
    private final ArrayList<String> mJsInterfaceNameList = new ArrayList<>();

    /**
     * Checked inside the posted script runnable, so calls queued before destroy do nothing once it
     * has run.
     */
    private boolean mIsWebViewDestroyed = false;

    public WebViewContainerInner(@NonNull Context context) {
        super(context);
        init();
    }

    public WebViewContainerInner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebViewContainerInner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by every constructor after super returns. It enables JavaScript, DOM storage and
     * database storage, and sets LOAD_NO_CACHE as the cache mode.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        removeSearchBoxImpl();
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    /**
     * Removes a javascript interface through reflection
     *
     * @param key interface name
     */
    private void invokeRemoveJavascriptInterfaceMethod(String key) {
        // Looks up removeJavascriptInterface on WebView reflectively and calls it on this
        // instance; each of the four caught reflection failures is printed and swallowed.
        Method method = null;
        try {
            @SuppressWarnings({"unchecked", "rawtypes"})
            Class<WebView> cls = (Class) WebView.class;
            Class[] types = new Class[1];
            types[0] = String.class;
            method = cls.getDeclaredMethod("removeJavascriptInterface", types);
            method.setAccessible(true);
            method.invoke(WebViewContainerInner.this, key);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the risky javascript interfaces exposed by the system WebView
     */
    private void removeSearchBoxImpl() {
        String key = "searchBoxJavaBridge_";
        // Each name is removed in its own try block, so a failure on one still attempts the next.
        try {
            invokeRemoveJavascriptInterfaceMethod(key);
        } catch (Exception e) {
            // Ignore
            e.printStackTrace();
        }

        key = "accessibility";
        try {
            invokeRemoveJavascriptInterfaceMethod(key);
        } catch (Exception e) {
            // Ignore
            e.printStackTrace();
        }

        key = "accessibilityTraversal";
        try {
            invokeRemoveJavascriptInterfaceMethod(key);
        } catch (Exception e) {
            // Ignore
            e.printStackTrace();
        }
    }

    /**
     * 记录添加Key 并设置中间层的 addJavascriptInterface
     *
     * @param object Object
     * @param key    key
     */
    @Override
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String key) {
        super.addJavascriptInterface(object, key);
        // A name added again is not recorded a second time.
        if (!mJsInterfaceNameList.contains(key)) {
            mJsInterfaceNameList.add(key);
        }
    }

    /**
     * WebView destroy
     * 1、remove all javascript interface
     * 2、call super method
     */
    @Override
    public void destroy() {
        // Interfaces are removed before super.destroy, while the WebView is still usable.
        for (String key : mJsInterfaceNameList) {
            removeJavascriptInterface(key);
        }
        // The flag is set before destruction, so any script runnable still queued sees it and
        // skips evaluation.
        mIsWebViewDestroyed = true;
        super.destroy();
    }

    @Override
    public void exeJavascript(String method) {
        // Null or empty input is ignored.
        if (TextUtils.isEmpty(method)) {
            return;
        }

        // Posting moves evaluation to the UI thread. The destroyed check runs when the runnable
        // executes, not when it is queued.
        post(() -> {
            if (!mIsWebViewDestroyed) {
                String function;
                // The call is resolved on window; "foo(1)" becomes "javascript:window.foo(1)".
                function = "javascript:window." + method;
                // The returned value is received and discarded.
                evaluateJavascript(function, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
    }


    /**
     * 将数据序列化为 JSON，通过 hfWeb.hfCall 主动调用 H5 的方法
     */
    public void hfCallJs(HFCallJsData mData) {
        // The JSON is inserted as a JavaScript object literal, and JSON.stringify turns it back
        // into a string, so hfWeb.hfCall receives JSON text. The final script is
        // "javascript:window.hfWeb.hfCall(JSON.stringify({...}))".
        String gData = new Gson().toJson(mData);
        String method = "hfWeb.hfCall(JSON.stringify(" + gData + "))";
        HFLog.e(TAG, "hfCallJs : " + method);
        exeJavascript(method);
    }
}
