/*
 * Immutable holder for a finished H5 address.
 */
package com.fv.live.webview.h5;

/**
 * H5UrlBuilder 拼好的完整地址
 */
public class H5URL {

    private final String url;

    public H5URL(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Returning the bare url lets the object be logged or concatenated as the address itself.
        return url;
    }
}
