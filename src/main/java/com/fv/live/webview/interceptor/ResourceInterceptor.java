/*
 * A one-method contract that gives a yes-or-no answer for a URL string.
 */
package com.fv.live.webview.interceptor;

public interface ResourceInterceptor {
    boolean interceptor(String url);
}
