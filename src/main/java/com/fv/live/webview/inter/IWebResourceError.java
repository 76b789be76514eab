package com.fv.live.webview.inter;

/**
 * <h1>WebViewClient onReceivedError() 回调中 使用 error 参数将错误封装</h1>
 */
public interface IWebResourceError {

    /**
     * 获取错误对象的描述信息,调用之前,
     * 需要使用{@link #getErrorCode}判断传入的Code是否为预期的code
     *
     * @return 错误的描述信息
     */
    CharSequence getDescription();

    /**
     *
     * @return 获取错误的事件中携带的errorCode
     */
    int getErrorCode();
}
