/*
 * Adapts a platform WebResourceError to IWebResourceError by delegating description and code to
 * the wrapped object. SystemWebViewClient builds one for each resource error it forwards.
 */
package com.fv.live.webview.client;

import android.os.Build;
import android.webkit.WebResourceError;

import androidx.annotation.RequiresApi;

import com.fv.live.webview.inter.IWebResourceError;

public class SystemWebResourceError implements IWebResourceError {
    private WebResourceError webResourceError;

    public SystemWebResourceError(WebResourceError webResourceError){
        this.webResourceError = webResourceError;
    }

    @Override
    public CharSequence getDescription() {
        return webResourceError.getDescription();
    }

    /**
     * 返回错误码
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public int getErrorCode() {
        // Marked for API 23 (M), so callers must check the platform level before calling it.
        return webResourceError.getErrorCode();
    }
}
