/*
 * Declares two cache modes, NORMAL and FORCE, with no attached behaviour.
 */
package com.fv.live.webview.interceptor;

public enum CacheType {
    NORMAL, FORCE
}
