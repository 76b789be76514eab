/*
 * Runs HTTP requests on a background pool and reports their results on the main thread. Callers
 * first set up the shared `request` field with setters (retry, result converter, progress
 * listener, params). They then call a send method, which copies the method, URL, body and callback
 * into it, attaches the lazily created TextStyle params and starts a RequestTask. The task's
 * onPreExecute replaces `request` and clears `requestParams`, so setters apply only to the next
 * send. doInBackground makes a plain call, or a download with progress when a query is set, maps
 * exceptions to status codes and passes each response through parseResponse; onPostExecute gives
 * the status code to the callback unless a retry was scheduled.
 */
package com.v6.core.sdk;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public abstract class BaseHttpClient {
    /**
     * Shared by every instance; a constructor fills it from createTrustManagers only while it is
     * still null, so if that hook returns null each new client asks again.
     */
    public static TrustManager[] trustManagers;

    /**
     * Used for plain requests; uploadConfig is used instead when the request carries a query and
     * goes through the download path.
     */
    public final HttpConfig connectionConfig = HttpConfig.createDefault();
    public final HttpConfig uploadConfig = HttpConfig.createUpload();

    /**
     * Set up by the setters and send methods, then replaced by a fresh HttpRequest in
     * RequestTask.onPreExecute once a task starts.
     */
    public HttpRequest request;
    public ResultCallback callback;
    /**
     * Created on demand by getRequestParams and set back to null when a task starts, so values
     * from setParamCode and setBody reach only the next send.
     */
    public TextStyle requestParams;
    public Handler mainHandler;
    public ExecutorService executor;
    public boolean debug = false;

    public BaseHttpClient() {
        this(null);
    }

    public BaseHttpClient(ResultCallback callback) {
        this.callback = callback;
        this.request = new HttpRequest();

        if (trustManagers == null)
            trustManagers = createTrustManagers();

        // Bound to the main looper so that work posted from any thread (task starts, retries,
        // timers) runs on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // Each client owns its own cached pool, and every RequestTask, retries included, runs on
        // it.
        executor = Executors.newCachedThreadPool();
    }

    /**
     * Runs on the main thread in onPreExecute with the params of the send that started the task;
     * execute() skips attachParams, so it can pass null there.
     */
    public void onRequestStart(TextStyle requestParams) {
    }

    /**
     * Called on the main thread after every task, including an attempt that has just scheduled a
     * retry and so does not reach the callback.
     */
    public void onRequestFinished(TextStyle result, HttpResponse requestResult) {
    }

    /**
     * Called on the worker thread for OK and error replies, for downloads, and again for responses
     * built from exceptions; its return value replaces the response.
     */
    public HttpResponse parseResponse(HttpRequest request, HttpResponse response) throws JSONException {
        return null;
    }

    /**
     * Hook called from the constructor while the static trustManagers array is still null.
     */
    public TrustManager[] createTrustManagers() {
        return null;
    }

    /**
     * Replaces the pending request and runs it on the executor (always started from the main thread).
     */
    public final void execute(HttpRequest httpRequest) {
        request = httpRequest;
        // AsyncTask has to be started from the main thread, so a call from any other thread is
        // posted to the main looper first. The runnable runs the request given here, not whatever
        // the field holds when it runs.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    new RequestTask().executeOnExecutor(executor, httpRequest);
                }
            });
        } else {
            new RequestTask().executeOnExecutor(executor, httpRequest);
        }
    }

    /**
     * Send a request with a JSON body
     *
     * @param method http method
     * @param url    url to be called
     * @param params parameters that will be sent (json string)
     */
    public final void postJson(String method, String url, JSONObject params) {
        RequestBuilder builder = new RequestBuilder().setJsonParams(params);
        sendRequest(method, url, builder);
    }

    /**
     * Send a request with a form body
     *
     * @param method http method
     * @param url    url to be called
     * @param params parameters that will be sent (form string)
     */
    public final void postForm(String method, String url, Map<String, String> params) {
        RequestBuilder builder = new RequestBuilder().setFormParams(params);
        sendRequest(method, url, builder);
    }

    /**
     * Send a request with an XML body
     *
     * @param method http method
     * @param url    url to be called
     * @param xml    parameters that will be sent (xml string)
     */
    public final void postXml(String method, String url, XmlSerializer xml) {
        RequestBuilder builder = new RequestBuilder().setXmlSerializer(xml);
        sendRequest(method, url, builder);
    }

    public final void logRequest(String url, String style) {
        if (debug) {
            AppLogger.log(this.getClass(), url);
            AppLogger.log(this.getClass(), style);
        }
    }

    /**
     * The order matters: the fields are set first, then attachParams copies the URL and body into
     * the params, then the filled request is captured and started.
     */
    public final void sendRequest(String method, String url, RequestBuilder builder) {
        if (builder != null) {
            logRequest(url, builder.toString());
        }

        request.method = method;
        request.url = url;
        request.body = builder;
        request.callback = callback;

        attachParams(request);

        // Captures the object now, because onPreExecute of any task swaps the `request` field
        // before a posted runnable might run.
        final HttpRequest pending = request;
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    new RequestTask().executeOnExecutor(executor, pending);
                }
            });
        } else {
            new RequestTask().executeOnExecutor(executor, pending);
        }
    }

    public HttpConfig getConnectionConfig() {
        return connectionConfig;
    }

    public HttpConfig getUploadConfig() {
        return uploadConfig;
    }

    /**
     * Retries with no delay, so each retry starts as soon as the failure is handled.
     */
    public void setRetryCount(int count) {
        setRetry(count, 0);
    }

    public final void get(String url, String query) {
        getWithPayload(url, query, (String) null);
    }

    /**
     * A non-empty query sends the task down the download branch; get(url, "") stays on the plain
     * path because TextUtils.isEmpty treats "" as empty.
     */
    public final void getWithPayload(String url, String query, String payload) {
        request.method = "GET";
        request.url = url;
        request.callback = callback;
        request.query = query;
        request.payload = payload;

        attachParams(request);

        final HttpRequest pending = request;
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    new RequestTask().executeOnExecutor(executor, pending);
                }
            });
        } else {
            new RequestTask().executeOnExecutor(executor, pending);
        }
    }

    /**
     * Has to run after url and body are set, since it copies them into the params as text and
     * style.
     */
    public void attachParams(HttpRequest request) {
        TextStyle params = getRequestParams();
        request.params = params;
        params.text = request.url;
        params.style = request.body;
    }

    /**
     * Varargs always arrive as an array, empty when no arguments are given, so formatUrl always
     * goes through PlaceholderFormatter here.
     */
    public final void getFormatted(String baseUrl, Object... params) {
        sendRequest("GET", formatUrl(baseUrl, params), new RequestBuilder());
    }

    /**
     * Only a null array returns the format unchanged.
     */
    public static String formatUrl(String format, Object... args) {
        if (args != null) {
            return new PlaceholderFormatter(format).format(args).toString();
        } else {
            return format;
        }
    }

    public void setParamCode(int paramCode) {
        getRequestParams().color = paramCode;
    }

    /**
     * The delay is in milliseconds, because retryRequest passes it straight to CountDownTimer.
     */
    public void setRetry(int count, int interval) {
        request.retryCount = count;
        request.retryDelay = interval;
    }

    public void setBody(Object obj) {
        getRequestParams().tag = obj;
    }

    /**
     * The converter runs only on plain requests that return OK, turning their content into
     * `parsed`; setResultType below does the same for generic types through a TypeToken.
     */
    public void setResultClass(int loadType, Class<?> clazz) {
        JsonValueConverter resultConverter = new JsonValueConverter();
        resultConverter.convertMode = loadType;
        resultConverter.targetType = clazz;
        request.resultConverter = resultConverter;
    }

    public <T> void setResultType(int loadType, TypeToken<T> clazz) {
        JsonValueConverter resultConverter = new JsonValueConverter();
        resultConverter.convertMode = loadType;
        resultConverter.targetTypeToken = clazz;
        request.resultConverter = resultConverter;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Send methods copy the callback into the request, so changing it later does not affect
     * requests already started.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void setProgressListener(FrameFilter listener) {
        request.progressListener = listener;
    }

    public static TrustManager[] getTrustManagers() {
        return trustManagers;
    }

    /**
     * An AsyncTask can be executed only once, so every start and every retry creates a new
     * instance; because of this, `retrying` starts false for each attempt.
     */
    public class RequestTask extends AsyncTask<HttpRequest, Object, HttpRequest> {
        private boolean retrying;

        @Override
        public void onPreExecute() {
            onRequestStart(requestParams);
            // Clears the pending state so that setters called after this start build the next
            // request.
            request = new HttpRequest();
            requestParams = null;
        }

        @Override
        public HttpRequest doInBackground(HttpRequest... params) {
            HttpRequest request = params[0];

            HttpResponse httpResponse = null;

            Integer errorCode = null;
            String errorMsg = null;

            try {
                // An empty or null query makes a normal call; any other query downloads with
                // progress using uploadConfig.
                if (TextUtils.isEmpty(request.query)) {
                    httpResponse = HttpUtil.executeWithTrustManagers(request, connectionConfig, trustManagers);
                    if (httpResponse.statusCode == StatusCodes.OK) {//正常返回
                        httpResponse = parseResponse(request, httpResponse);
                        if (request.resultConverter != null) {
                            httpResponse.parsed = request.resultConverter.convert(httpResponse.content);
                        }
                    } else {//异常返回
                        httpResponse = parseResponse(request, httpResponse);
                    }
                } else {
                    httpResponse = HttpUtil.download(request, uploadConfig, new HttpUtil.ProgressListener() {
                        @Override
                        public boolean onProgress(long current, long total) {
                            // publishProgress hands these values to onProgressUpdate on the main
                            // thread.
                            publishProgress(request, current, total);
                            // Returns whatever the progress listener stored on the main thread
                            // most recently, which can lag behind this update.
                            return request.accepted;
                        }
                    });
                    httpResponse = parseResponse(request, httpResponse);
                    request.response = httpResponse;
                }
            } catch (JSONException e) {
                errorCode = StatusCodes.CUSTOM_ERROR_101;
                errorMsg = "无法解析数据";
            } catch (UnknownHostException e) {
                errorCode = StatusCodes.CUSTOM_ERROR_4;
                errorMsg = "无法连接到网络，请检查网络设置。";
                // Only unknown host, timeout and connect failures schedule a retry; the more
                // specific catches must come before IOException, or it would take these exceptions
                // first.
                retryRequest(request);
            } catch (SocketTimeoutException e) {
                errorCode = StatusCodes.CUSTOM_ERROR_5;
                errorMsg = "无法连接到网络，请检查网络设置。";
                retryRequest(request);
            } catch (ConnectException e) {
                errorCode = StatusCodes.CUSTOM_ERROR_6;
                errorMsg = "无法连接到网络，请检查网络设置。";
                retryRequest(request);
            } catch (SSLHandshakeException e) {
                errorCode = StatusCodes.CUSTOM_ERROR_103;
                errorMsg = "认证失败";
            } catch (IOException e) {
                errorCode = StatusCodes.CUSTOM_ERROR_7;
                errorMsg = "无法连接到网络，请检查网络设置。";
            } catch (RuntimeException e) {
                e.printStackTrace();
                errorCode = StatusCodes.CUSTOM_ERROR_8;
                errorMsg = "出现错误了，e=" + e.toString();
            } catch (Exception e) {
                errorCode = StatusCodes.CUSTOM_ERROR_1;
                errorMsg = "出现错误了";
            } finally {
                // When an exception left no response, this gives the error code and message an
                // object to travel in.
                if (httpResponse == null)
                    httpResponse = new HttpResponse();
                if (errorCode != null) {
                    httpResponse.statusCode = errorCode;
                    httpResponse.message = errorMsg;
                    try {
                        httpResponse = parseResponse(request, httpResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                request.response = httpResponse;
            }

            return request;
        }

        /**
         * 失败重连
         */
        public final boolean retryRequest(final HttpRequest request) {
            // Example: setRetryCount(2) allows two reruns; the counter goes 2 to 1 to 0, and the
            // third failure returns false here, so that task's callback reports the error.
            if (request.retryCount <= 0)
                return false;

            retrying = true;

            // It is called from doInBackground, off the main thread, so the posted branch is the
            // one used; AsyncTask and CountDownTimer both need the main looper.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Decremented on the request object itself, which is shared with the next
                        // task, so the count carries across attempts.
                        request.retryCount--;
                        if (request.retryDelay == 0) {
                            new RequestTask().executeOnExecutor(executor, request);
                        } else {
                            // Waits retryDelay milliseconds; the 200 ms ticks do nothing, and only
                            // onFinish starts the new task.
                            new CountDownTimer(request.retryDelay, 200) {
                                @Override
                                public void onTick(long l) {
                                }

                                @Override
                                public void onFinish() {
                                    new RequestTask().executeOnExecutor(executor, request);
                                }
                            }.start();
                        }
                    }
                });
            } else {
                request.retryCount--;
                if (request.retryDelay == 0) {
                    new RequestTask().executeOnExecutor(executor, request);
                } else {
                    new CountDownTimer(request.retryDelay, 200) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            new RequestTask().executeOnExecutor(executor, request);
                        }
                    }.start();
                }
            }
            return true;
        }


        @Override
        public void onPostExecute(HttpRequest request) {
            onRequestFinished(request.params, request.response);
            // A task that scheduled a retry stays silent, and the rerun task reports in its place.
            if (!retrying && request.callback != null) {
                request.callback.onResult(request.response.statusCode);
            }
        }

        @Override
        public void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);
            // The values keep the order used in publishProgress: request, current, total, with the
            // longs boxed and unboxed again here.
            HttpRequest request = (HttpRequest) values[0];
            long current = (long) values[1];
            long total = (long) values[2];
            if (request.progressListener != null) {
                request.accepted = request.progressListener.accept(request.params, current, total);
            }
        }
    }

    /**
     * Creates the params lazily and keeps them until the next task starts, so repeated calls
     * before a send return the same object.
     */
    public TextStyle getRequestParams() {
        if (requestParams == null) {
            requestParams = new TextStyle();
        }
        return requestParams;
    }
}
