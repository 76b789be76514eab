/*
 * Wraps each OkHttp call in a retry loop that re-sends the chain's request until a response is
 * successful, attempts run out or NetWorkUtil.isNetworkConnected() returns false. A failed
 * response is closed before the next attempt, and an IOException is recorded and retried without a
 * pause. The last response is returned even when unsuccessful; otherwise the last IOException is
 * thrown.
 */
package com.fv.live.webview.interceptor;

import android.content.Context;
import android.util.Log;

import com.hf.baselib.utils.NetWorkUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ResourceRetryInterceptor implements Interceptor {
    private Context mContext;
    private int mMaxRetryCount;
    private long mRetryInterval;

    public ResourceRetryInterceptor(Context context, int maxRetryCount, long retryInterval) {
        this.mMaxRetryCount = maxRetryCount;
        this.mRetryInterval = retryInterval;
        this.mContext = context;
    }

    private Response doRequest(Interceptor.Chain chain, Request request) throws IOException {
        Log.d("Interceptor", "ResourceRetryInterceptor url=" + request.url());
        return chain.proceed(request);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // With mMaxRetryCount 2 the loop allows up to three attempts, at counts 0, 1 and 2.
        int retryCount = 0;
        IOException exception = null;
        Response response = null;
        // Retries while attempts remain and the network is still connected
        while (retryCount <= this.mMaxRetryCount && NetWorkUtil.isNetworkConnected()) {
            Request request = chain.request();
            try {
                // Closing the earlier failed response releases it before the request is sent
                // again.
                if (response != null) {
                    response.close();
                    response = null;
                }
                response = doRequest(chain, request);
                if (response != null && response.isSuccessful()) {
                    break;
                }
                // Runs only after an unsuccessful response; an IOException skips this pause.
                Thread.sleep(this.mRetryInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag and stops retrying, so the response already held is
                // returned.
                Thread.currentThread().interrupt();
                break;
            } catch (IOException e1) {
                e1.printStackTrace();
                exception = e1;
            }
            retryCount++;
        }
        if (response != null) {
            return response;
        }
        // No attempt threw, for example because the connectivity check failed before the first
        // attempt.
        if (exception == null) {
            throw new IOException("Network is not connected");
        }
        throw exception;
    }
}
