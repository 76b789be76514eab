/*
 * Adapts an Android WebView ValueCallback to the IValueCallback interface by forwarding each
 * received value unchanged.
 */
package com.fv.live.webview.listener;

import android.webkit.ValueCallback;

import com.fv.live.webview.inter.IValueCallback;

public class SystemValueCallback<T> implements IValueCallback<T> {

    private ValueCallback<T> valueCallback;

    public SystemValueCallback(final ValueCallback<T> val) {
        this.valueCallback = val;
    }

    @Override
    public void onReceiveValue(T value) {
        // Called with no null check, so the constructor argument must be non-null.
        valueCallback.onReceiveValue(value);
    }
}
