/*
 * OkHttp interceptor that forwards each request unchanged and returns the response as received,
 * after passing it to checkResponseCode, which reads the status code and alters nothing.
 */
package com.hf.baselib.net.interceptors;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HF521Interceptor implements Interceptor {

    public final void checkResponseCode(Response originalResponse) {
        originalResponse.code();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        checkResponseCode(originalResponse);
        return originalResponse;
    }
}
