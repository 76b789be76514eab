/*
 * Holds a platform SslError so it can be passed to hooks as an ISslError.
 */
package com.fv.live.webview.client;

import android.net.http.SslError;

import com.fv.live.webview.inter.ISslError;

public class SystemSslError implements ISslError {
    private SslError sslError;

    public SystemSslError(SslError sslError){
        this.sslError = sslError;
    }
}
