package com.hf.baselib.statistic;

import com.hf.baselib.net.HFNetWorkManager;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking HTTP helpers over a shared OkHttp client. Every send method waits on the calling thread
 * until the response or an error arrives.
 */
public class NetworkManager {

    public static volatile NetworkManager instance;
    public static final int MAX_ROUTE_CONNECTIONS = 100;
    public static final int MAX_TOTAL_CONNECTIONS = 100;
    public static final int WAIT_TIMEOUT = 15000;

    public OkHttpClient okHttpClient = null;

    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkServiceSingleton.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Constructor for NetworkManager.
     */
    private NetworkManager() {
        // The client is taken from HFNetWorkManager once, on the first getInstance() call. It is
        // reused by every send method except sendPostRequestNeedHeaders.
        okHttpClient = HFNetWorkManager.getInstance().getOkHttpClient();
    }

    /**
     * Returns defaultERR on a non-2xx status or on any exception. On success the body stream comes
     * back open, and the caller has to read and close it.
     */
    public final InputStream sendGetRequestWithDefault(String url, InputStream defaultERR) {
        InputStream ins = defaultERR;
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                ins = response.body().byteStream();
            } else {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ins;
    }

    public final InputStream sendFormPostRequest(String url, List params, InputStream defaultERR) {
        InputStream ins = defaultERR;
        FormBody.Builder builder = new FormBody.Builder();
        // Null or empty params still send a POST, with an empty form body.
        if (params != null && params.size() > 0) {
            // Elements are cast to NameValuePair as they are read. A list holding anything else
            // throws ClassCastException here, outside the try, so the exception reaches the
            // caller.
            Iterator<NameValuePair> sets = params.iterator();
            while (sets.hasNext()) {
                NameValuePair valuePair = sets.next();
                builder.add(valuePair.getName(), valuePair.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        Call call = okHttpClient.newCall(request);
        Response response = null;
        try {
            response = call.execute();
            if (response.isSuccessful()) {
                ins = response.body().byteStream();
            } else {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ins;
    }

    /**
     * This is the same client instance that the send methods use.
     */
    public OkHttpClient getmOkClient() {
        return okHttpClient;
    }

    /**
     * GET base address to obtain network input stream returns. Beyond the default parameter
     *
     * @param url Request for network address
     * @return null returns null
     * Otherwise it returns an input stream
     * Therefore, the judgment statement when calling examines whether the value of the input StreamManager is null.
     */
    public InputStream sendGetRequest(String url) {
        return sendGetRequestWithDefault(url, null);
    }

    /**
     * The POST request is sent based on the URL and formal parameters returned by the input stream.
     * The default value is null
     * if the request fails returns null
     *
     * @param url  Sending a request
     * @param data Need to pass parameters
     */
    public InputStream sendPostRequest(String url, List<NameValuePair> data) {
        return sendFormPostRequest(url, data, null);
    }

    /**
     * POST request sent to get input stream return
     *
     * @param requestPath request address
     * @param data        plain text body
     * @return the response stream, or null if the request fails
     */
    public InputStream sendPostRequest(String requestPath, String data) {
        // Whatever the string holds, the body goes out as text/plain in UTF-8.
        MediaType MEDIA_TYPE_JSON = MediaType.parse("text/plain; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, data);
        Request request = new Request.Builder().url(requestPath).post(body).build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().byteStream();
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sends a form POST request; the callback is not invoked.
     *
     * @param requestPath request address
     * @param data        form parameters
     * @param callback    unused
     */
    public void sendPostRequestNeedHeaders(String requestPath, List<NameValuePair> data, NetworkServiceSingleton.RedirectNetRequestCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (data != null && data.size() > 0) {
            for (NameValuePair valuePair : data) {
                builder.add(valuePair.getName(), valuePair.getValue());
            }
        }

        // Fetches the client again instead of using the cached field. The response is discarded
        // and its status is never inspected.
        OkHttpClient httpClient = HFNetWorkManager.getInstance().getOkHttpClient();
        Request request = new Request.Builder().url(requestPath).post(builder.build()).build();
        Call call = httpClient.newCall(request);
        try {
            // Only connection or I/O failures throw here, so a non-2xx reply passes without
            // notice.
            call.execute().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * args is posted exactly as given, so the content type and any multipart boundary come from
     * the caller's body.
     */
    public InputStream sendPostRequestUploadFile(String requestPath, RequestBody args) {
        Request request = new Request.Builder().url(requestPath).post(args).build();
        Response res;
        try {
            res = okHttpClient.newCall(request).execute();
            if (res.isSuccessful()) {
                return res.body().byteStream();
            }
            res.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
