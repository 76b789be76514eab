package com.v6.core.sdk;

/**
 * One HTTP call for HttpUtil: method and url, an optional body, and for downloads the folder and
 * file name to save to. The response of the call is kept on it.
 */
public class HttpRequest {
    public String method = "GET";
    public String url;
    public RequestBuilder2 body;
    public String saveDir;
    public String fileName;
    public HttpResponse response;
}
