package com.v6.core.sdk;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends HTTP requests one after another on a background thread. A null body makes a GET, any
 * other a POST of that body. Failures are logged; nothing is returned to the caller.
 */
public class AsyncRequest {
    public static final String TAG = "V6AsyncRequest";

    public final ExecutorService requestExecutor = Executors.newSingleThreadExecutor();
    public final HttpConfig httpConfig = new HttpConfig();

    /**
     * @param args values logged with the result, to tell the calls apart
     */
    public void request(final String url, final RequestBuilder body, final Object... args) {
        requestExecutor.execute(() -> {
            HttpRequest request = new HttpRequest();
            request.url = url;
            request.body = body;
            request.method = body == null ? "GET" : "POST";
            try {
                HttpResponse response = HttpUtil.execute(request, httpConfig);
                request.response = response;
                Log.d(TAG, "request " + url + " code:" + response.statusCode + " args:" + java.util.Arrays.toString(args));
            } catch (Exception e) {
                Log.e(TAG, "request " + url + " faild:" + e);
            }
        });
    }
}
