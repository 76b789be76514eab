package com.fv.live.webview.inter;

/**
 * <h1>SSL 证书对象</h1>
 */
public interface ISslError {
}
