package com.v6.core.sdk;

/**
 * One HTTP call for HttpUtil: method and url, an optional body, and for downloads the folder and
 * file name to save to. The response of the call is kept on it. BaseHttpClient adds its query and
 * payload, the params handed back with the result, retries, the result converter and the
 * progress listener with its last answer.
 */
public class HttpRequest {
    public String method = "GET";
    public String url;
    public RequestBuilder body;
    public String saveDir;
    public String fileName;
    public HttpResponse response;
    public ResultCallback callback;
    public String query;
    public String payload;
    public TextStyle params;
    public int retryCount;
    public int retryDelay;
    public JsonValueConverter resultConverter;
    public FrameFilter progressListener;
    public boolean accepted = true;
}
