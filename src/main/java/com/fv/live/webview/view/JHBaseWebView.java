/*
 * A WebView base that configures itself at construction unless its owning activity is already
 * released, then joins a static pool of weak references tagged with that activity's holder ID.
 * Each constructor wraps the context in WebViewContext and calls init, which applies the settings,
 * runs the subclass hook addSetting, removes the listed JavaScript interfaces, creates the
 * auto-dispose provider and registers the view. clearByHolderId later destroys every live pooled
 * view with a matching holder ID. Once the view is destroyed, or was created for a released
 * activity, URL loads are ignored and destroy does nothing.
 */
package com.fv.live.webview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fv.live.webview.bridge.JHWebViewCreateProvider;
import com.fv.live.webview.core.webview.WebViewContainer;
import com.hf.baselib.baseUI.BaseViewBindingActivity;
import com.hf.baselib.provider.AutoDisposeViewProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class JHBaseWebView extends WebViewContainer {

    protected AutoDisposeViewProvider autoDisposeViewProvider;
    /**
     * Set either by checkActivityIsDestroy at construction or by destroy; the load methods and
     * destroy check it.
     */
    private boolean isDestroyed = false;
    /**
     * Shared by all instances and filled only by andBufferPool. Weak references keep the pool from
     * holding views in memory, and entries whose view was collected are never removed.
     */
    private static List<WeakReference<JHBaseWebView>> pool = new ArrayList<>();
    private WeakReference<JHBaseWebView> selfRef;
    private String holderId;

    public JHBaseWebView(Context context) {
        super(new WebViewContext(context));
        init();
    }

    public JHBaseWebView(Context context, AttributeSet attrs) {
        super(new WebViewContext(context), attrs);
        init();
    }

    public JHBaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(new WebViewContext(context), attrs, defStyle);
        init();
    }

    /**
     * Runs from the constructors, so a subclass's addSetting runs before that subclass's own field
     * initializers.
     */
    public void init() {
        checkActivityIsDestroy(getContext());
        if (isDestroyed) {
            return;
        }
        WebSettings webSetting = getSettings();
        String appCachePath = getContext().getFilesDir().getAbsolutePath();
        setBackgroundColor(0);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setScrollbarFadingEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setMinimumFontSize(1); //设置 WebView 支持最小的字体大小为 1
        webSetting.setMinimumLogicalFontSize(1); //设置 WebView 支持最小的逻辑字体大小 为 1
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0); //运行调试
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        addSetting();
        removeJavascriptInterface();
        autoDisposeViewProvider = new AutoDisposeViewProvider(this);
        // Registration comes last, so a view that skipped setup because its activity was released
        // is never pooled.
        andBufferPool();


    }

    /**
     * Walks base contexts up to the first BaseViewBindingActivity; if none is found, isDestroyed
     * stays false.
     */
    private void checkActivityIsDestroy(Context context) {//循环向上查找所属Activity是否已经被destroy
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseViewBindingActivity) {//如果找到了所属Activity，判断它是否已经被Destroy;
                isDestroyed = ((BaseViewBindingActivity) context).isReleased();
                return;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    private void andBufferPool() {

        // Without an activity in the context chain, neither selfRef nor holderId is set.
        Activity activity = getActivityFromView(this);
        if (activity != null) {
            selfRef = new WeakReference<>(this);
            if (activity instanceof BaseViewBindingActivity) {
                holderId = ((BaseViewBindingActivity) activity).getHolderID();
                pool.add(selfRef);
            }
        }
    }

    /**
     * holderID must be non-null because equals is called on it. Removing through the iterator
     * keeps the loop valid while matching entries are dropped.
     */
    public static void clearByHolderId(String holderID) {
        for (Iterator<WeakReference<JHBaseWebView>> it = pool.iterator(); it.hasNext(); ) {
            WeakReference<JHBaseWebView> item = it.next();
            JHBaseWebView view = item.get();
            if (view != null && holderID.equals(view.holderId)) {
                it.remove();
                view.destroy();
            }
        }
    }

    /**
     * Returns the first Activity in the wrapper chain, or null for a null view or when none is
     * reached.
     */
    private Activity getActivityFromView(View view) {
        if (null != view) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    /**
     * Subclass hook for extra settings, called once from init after the base settings are applied.
     */
    public abstract void addSetting();


    @Override
    public void postUrl(String url, byte[] postData) {
        // Ignores the load on a destroyed view rather than passing it to the WebView.
        if (isDestroyed) {
            return;
        }

        super.postUrl(url, postData);
    }


    @Override
    public void loadUrl(String url) {
        if (isDestroyed) {
            return;
        }

        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (isDestroyed) {
            return;
        }

        super.loadUrl(url, additionalHttpHeaders);
    }

    private void removeJavascriptInterface() {
        //移除系统默认的接口
        removeJavascriptInterface("searchBoxjavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Setting the flag before teardown makes destroy idempotent and blocks any load made during
     * it.
     */
    @Override
    public void destroy() {
        if (isDestroyed) {
            return;
        }
        isDestroyed = true;


        //自定义的桥接，一定要清理掉
        removeJavascriptInterface("hfAndroid");

        // 如果有父View，那么先从父View中移除：
        ViewParent parent = this.getParent();
        // The cast assumes the parent is a ViewGroup.
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }

        removeAllViews();
        removeAllViewsInLayout();
        this.stopLoading();
        this.removeJavascriptInterface();
        // Default clients replace the custom ones before super.destroy, so later callbacks no
        // longer reach app code.
        this.setWebViewClient(new WebViewClient());
        this.setWebChromeClient(new WebChromeClient());
        super.destroy();

    }

    public abstract void setWebViewCreateConfig(JHWebViewCreateProvider webViewCreateConfig);


}
