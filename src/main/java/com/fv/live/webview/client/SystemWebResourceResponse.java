/*
 * Holds a platform WebResourceResponse as an IWebResourceResponse. SystemWebViewClient unwraps
 * only this type, via getResponse, so a hook must return it for its response to be served.
 */
package com.fv.live.webview.client;

import android.webkit.WebResourceResponse;

import com.fv.live.webview.inter.IWebResourceResponse;

public class SystemWebResourceResponse implements IWebResourceResponse<WebResourceResponse> {
    private WebResourceResponse webResourceResponse;


    @Override
    public WebResourceResponse getResponse() {
        return webResourceResponse;
    }

    public SystemWebResourceResponse(WebResourceResponse webResourceResponse){
        this.webResourceResponse = webResourceResponse;
    }

}
