/*
 * Adapts a platform WebResourceRequest to IWebResourceRequest. Each getter delegates to the
 * wrapped request and returns its value as this code gets it. SystemWebViewClient builds one for
 * each callback that carries a request, so its hook sees the method, headers, URL, gesture and
 * frame data.
 */
package com.fv.live.webview.client;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;

import androidx.annotation.RequiresApi;

import com.fv.live.webview.inter.IWebResourceRequest;

import java.util.Map;

public class SystemWebResourceRequest implements IWebResourceRequest {
    private WebResourceRequest webResourceRequest;

    public SystemWebResourceRequest(WebResourceRequest webResourceRequest) {
        this.webResourceRequest = webResourceRequest;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public String getMethod() {
        return webResourceRequest.getMethod();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Map<String, String> getRequestHeaders() {
        return webResourceRequest.getRequestHeaders();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Uri getUrl() {
        return webResourceRequest.getUrl();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean hasGesture() {
        return webResourceRequest.hasGesture();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean isForMainFrame() {
        return webResourceRequest.isForMainFrame();
    }


    /**
     * Needs API 24 (N), above the Lollipop level of the other getters, so callers on older
     * platforms must check the version first.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean isRedirect() {
        return webResourceRequest.isRedirect();
    }

}
