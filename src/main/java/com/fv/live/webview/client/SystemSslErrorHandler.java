/*
 * Adapts a platform SslErrorHandler to ISslErrorHandler. Cancel and proceed call straight through,
 * so whichever one a hook calls answers the original SSL error.
 */
package com.fv.live.webview.client;

import android.webkit.SslErrorHandler;

import com.fv.live.webview.inter.ISslErrorHandler;

public class SystemSslErrorHandler implements ISslErrorHandler {
    private SslErrorHandler sslErrorHandler;

    public SystemSslErrorHandler(SslErrorHandler sslErrorHandler){
        this.sslErrorHandler = sslErrorHandler;
    }

    @Override
    public void cancel() {
        sslErrorHandler.cancel();
    }

    @Override
    public void proceed() {
        sslErrorHandler.proceed();
    }
}
