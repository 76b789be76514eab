package com.fv.live.webview.inter;

/**
 * <h1>WebViewClient onReceivedSslError() 回调中使用 error 参数传入,将SSL发生的错误的继续执行和取消执行的调用统一</h1>
 */
public interface ISslErrorHandler {

    /**
     * <h1>继续执行</h1>
     */
    void proceed();

    /**
     * <h1>取消执行</h1>
     */
    void cancel();
}
