package com.v6.core.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Connection settings of HttpUtil calls: timeouts in milliseconds, the charset of bodies and the
 * headers sent with every request.
 */
public class HttpConfig2 {
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    public String charset = "UTF-8";
    public final Map<String, String> headers = new HashMap<>();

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
