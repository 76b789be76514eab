/*
 * Contract for supplying a lifecycle, a hot-region switch and the bridge methods used when
 * creating web views.
 */
package com.fv.live.webview.core.webview;

import androidx.lifecycle.Lifecycle;

import com.fv.live.webview.core.bridge.method.HBridgeMethod;

import java.util.Set;

public interface WebViewCreateProvider {

    Lifecycle getLifecycle();

    boolean supportHotRegion();

    Set<HBridgeMethod> getMethods();
}
