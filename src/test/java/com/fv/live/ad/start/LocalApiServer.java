package com.fv.live.ad.start;

import com.hf.baselib.net.HFNetWorkManager;
import com.hf.baselibcore.net.FreshClients;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's API server, which is not part of this build: a server on this machine that the app's
 * network layer is pointed at. The domain lookup answers with no domains, so the app keeps its built-in ones;
 * every other call answers that the service is unavailable, and the app takes its own error paths.
 */
public final class LocalApiServer {

    private final MockWebServer server = new MockWebServer();

    public LocalApiServer() throws IOException {
        this(null);
    }

    /** With a dispatcher of a test's own, which answers the calls that the test is about. */
    public LocalApiServer(Dispatcher answers) throws IOException {
        server.setDispatcher(answers != null ? answers : new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String padapi = request.getRequestUrl() == null ? null : request.getRequestUrl().queryParameter("padapi");
                if ("coop-mobile-getAppDomain.php".equals(padapi)) {
                    return json("{\"flag\":\"001\",\"content\":{\"domain\":\"\",\"mDomain\":\"\",\"isReqWithDuoDuo\":\"0\"}}");
                }
                return json("{\"flag\":\"503\",\"msg\":\"service unavailable\",\"content\":null}");
            }
        });
        server.start();
    }

    public static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Points the app's requests at this server: the host and scheme of every request that the app's own clients
     * make are rewritten, the rest of the request (path, query, headers, body) is left as the app built it.
     */
    @SuppressWarnings("unchecked")
    public void attach() {
        HttpUrl local = server.url("/");
        Interceptor toLocal = chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme("http").host(local.host()).port(local.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        };
        ((List<Interceptor>) HFNetWorkManager.getInstance().buildInterceptors()).add(toLocal);
        // clients cached by an earlier test in this JVM were built without this server's interceptor
        FreshClients.reset();
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
