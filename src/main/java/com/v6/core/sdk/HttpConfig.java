package com.v6.core.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Connection settings of HttpUtil calls: timeouts in milliseconds, the charset of bodies and the
 * headers sent with every request.
 */
public class HttpConfig {
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    public String charset = "UTF-8";
    public final Map<String, String> headers = new HashMap<>();

    public static HttpConfig createDefault() {
        return new HttpConfig();
    }

    /**
     * Uploads and downloads with progress get a longer read timeout.
     */
    public static HttpConfig createUpload() {
        HttpConfig config = new HttpConfig();
        config.readTimeout = 60000;
        return config;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getCharset() {
        return charset;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
