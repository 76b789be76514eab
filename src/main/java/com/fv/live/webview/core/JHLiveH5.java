/*
 * Singleton entry point that builds WebView instances with the JavaScript bridge already attached.
 */
package com.fv.live.webview.core;

import android.content.Context;
import android.webkit.WebView;

import com.fv.live.webview.core.bridge.HFBridgeInner;
import com.fv.live.webview.core.webview.WebViewContainer;
import com.fv.live.webview.core.webview.WebViewCreateProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class JHLiveH5 {


    /**
     * The marker is ignored. The holder passes null to reach the private constructor.
     */
    public JHLiveH5(DefaultConstructorMarker marker) {
        this();
    }

    private JHLiveH5() {
    }


    /**
     * The holder class is initialized on first access, so the instance is created lazily and only
     * once, under the JVM's class-initialization locking.
     */
    public static JHLiveH5 INSTANCE() {
        return HFH5InstanceHolder.instance;
    }

    public static class HFH5InstanceHolder {
        public static volatile JHLiveH5 instance = new JHLiveH5(null);

        private HFH5InstanceHolder() {
        }
    }


    public WebView obtainWebView(Context context, WebViewCreateProvider webViewCreateProvider) {
        WebViewContainer container = new WebViewContainer(context);
        // Page scripts reach the bridge as hfAndroid.hfCall(json). The provider's method set is
        // copied when the bridge is built, so handlers added to it later are not seen.
        container.addJavascriptInterface(new HFBridgeInner(container, webViewCreateProvider.getMethods()), Constant.INNER_BRIDGE_NAME);
        container.setSupportHot(webViewCreateProvider.supportHotRegion());
        return container;
    }


}
