/*
 * Serves WebView static-resource requests through one shared OkHttp client that has a disk cache.
 * Both public interceptRequest overloads lead to the private one. It filters by file extension and
 * http scheme, copies the request headers, runs the call synchronously, and wraps the body stream,
 * status, reason and headers in a WebResourceResponse. A null return hands the request back to the
 * WebView. That happens for an unlisted type, a non-GET request, a failed response or an
 * exception.
 */
package com.fv.live.webview.interceptor;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.hf.baselib.utils.ContextHolder;
import com.hf.baselibcore.hflog.HFLog;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * H5 静态资源缓存：js/css/图片/字体等 GET 请求经带磁盘缓存的 OkHttp 加载，其余请求返回 null 交给 WebView 自己加载
 */
public class WebViewCacheInterceptorInst {

    private static final String TAG = "WebViewCacheInterceptor";
    private static final String CACHE_DIR_NAME = "web_resource_cache";
    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes of disk cache.
     */
    private static final long CACHE_SIZE = 100L * 1024 * 1024;
    private static final String[] CACHE_EXTENSIONS = {
            "js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "ico", "bmp",
            "woff", "woff2", "ttf", "otf", "eot", "mp3", "mp4", "json"
    };

    /**
     * volatile makes sure a thread that passes the unlocked null check sees a fully built
     * instance.
     */
    private static volatile WebViewCacheInterceptorInst INSTANCE;

    private OkHttpClient client;

    public static WebViewCacheInterceptorInst getInstance() {
        if (INSTANCE == null) {
            synchronized (WebViewCacheInterceptorInst.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WebViewCacheInterceptorInst();
                }
            }
        }
        return INSTANCE;
    }

    private WebViewCacheInterceptorInst() {
    }

    /**
     * synchronized so that only one client, and one cache on the directory, is created. It is
     * built on the first cacheable request, not in getInstance.
     */
    private synchronized OkHttpClient getClient() {
        if (client == null) {
            File cacheDir = new File(ContextHolder.INSTANCE.getContext().getCacheDir(), CACHE_DIR_NAME);
            client = new OkHttpClient.Builder()
                    .cache(new Cache(cacheDir, CACHE_SIZE))
                    .addInterceptor(new ResourceRetryInterceptor(ContextHolder.INSTANCE.getContext(), 1, 500))
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * The URL-only overload sends no request headers of the WebView.
     */
    public WebResourceResponse interceptRequest(String url) {
        return interceptRequest(url, new HashMap<>());
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        // Only GET requests are served here; null requests and any other method return null.
        if (request == null || !"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return interceptRequest(request.getUrl().toString(), request.getRequestHeaders());
    }

    /**
     * 主页面的跳转直接交给 WebView 加载
     */
    public void loadUrl(WebView webView, String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private WebResourceResponse interceptRequest(String url, Map<String, String> headers) {
        String extension = getExtension(url);
        if (!isCacheable(url, extension)) {
            return null;
        }
        try {
            Request.Builder builder = new Request.Builder().url(url);
            // builder.header replaces any earlier value of the same name, so each copied header
            // keeps one value.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            // execute() blocks the calling thread until the response arrives or a 20-second
            // timeout hits.
            Response response = getClient().newCall(builder.build()).execute();
            // Closing releases the connection when the response is not handed on.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return null;
            }
            // mimeType is null when MimeTypeMap knows no type for the extension.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            WebResourceResponse resourceResponse =
                    new WebResourceResponse(mimeType, "UTF-8", response.body().byteStream());
            // setStatusCodeAndReasonPhrase rejects an empty reason phrase, and OkHttp reports an
            // empty message for HTTP/2 responses, so "OK" is put in its place.
            String reason = TextUtils.isEmpty(response.message()) ? "OK" : response.message();
            // Only 2xx codes get this far, and those are in the range the method accepts.
            resourceResponse.setStatusCodeAndReasonPhrase(response.code(), reason);
            Map<String, String> responseHeaders = new HashMap<>();
            for (String name : response.headers().names()) {
                // For a repeated header, response.header returns only the last value.
                responseHeaders.put(name, response.header(name));
            }
            resourceResponse.setResponseHeaders(responseHeaders);
            return resourceResponse;
        } catch (Exception e) {
            HFLog.e(TAG, "interceptRequest error: " + url + ", " + e);
            return null;
        }
    }

    private boolean isCacheable(String url, String extension) {
        // The "http" prefix admits both http and https and rejects schemes such as file: or data:.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return false;
        }
        for (String cacheExtension : CACHE_EXTENSIONS) {
            if (cacheExtension.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    private String getExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, for example
        // Turkish dotless-i rules on "JS".
        return MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase(Locale.ROOT);
    }
}
