package com.fv.live.webview.inter;

/**
 * <h1>Callback 用于WebViewClient 中使用JS</h1>
 */
public interface IValueCallback<T> {

    /**
     * Called with the result; T is fixed by each caller.
     */
    void onReceiveValue(T value);
}
