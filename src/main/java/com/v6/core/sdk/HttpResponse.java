package com.v6.core.sdk;

import java.io.File;
import java.util.List;

/**
 * Result of an HttpUtil call: the status code, the body (content) on 200, the status message and
 * error body otherwise, the cookies set by the server, and the saved file of a download.
 */
public class HttpResponse {
    public int statusCode;
    public String content;
    public String message;
    public String setCookieHeader;
    public String cookie;
    public List<String> cookies;
    public File file;
    /** The content converted by the request's result converter. */
    public Object parsed;
}
