package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hf.baselib.net.HFNetWorkManager;
import com.hf.baselibcore.net.RetrofitManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the app's API server, which can't be had here: the gateway
 * {@code /coop/mobile/index.php?padapi=<action>}, the REST paths {@code /api/...}, the passport ({@code sso/}),
 * the update host, the picture host, the log upload's object store and the room socket. It runs on this machine (okhttp's MockWebServer), keeps
 * its state in memory ({@link World}, seeded from {@code data.json} beside this file) and answers each action
 * from that state in the shapes the app's beans parse. {@link #attach()} points the app's own clients at it.
 * Each group of actions registers itself: {@link AccountActions}, {@link RoomActions}, {@link PeopleActions},
 * {@link MeActions}.
 */
public final class ApiServer {

    private static final Gson GSON = new Gson();
    /** The picture served for art that is named but not here: one grey square. */
    private static final byte[] PLACEHOLDER = PeopleActions.solidPng("#BDBDBD");

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Action> actions = new ConcurrentHashMap<>();
    private final World world;
    private volatile Dispatcher own;

    public ApiServer() throws IOException {
        // started first: the actions may name this server's URLs while they register
        server.start();
        world = World.seeded(this);
        AccountActions.register(this);
        RoomActions.register(this);
        PeopleActions.register(this);
        MeActions.register(this);
        ImActions.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** With a test's own answers: the test's dispatcher answers every call, in place of the actions. */
    public ApiServer(Dispatcher answers) throws IOException {
        this();
        own = answers;
    }

    /** An action: a padapi name ("coop-mobile-getinfo.php") or a path ("/api/im/getToken", "/sso/aPadReg.php"). */
    public void on(String name, Action action) {
        actions.put(name, action);
    }

    public World world() {
        return world;
    }

    /** The URL under which this server serves a path, as the app would reach it. */
    public String url(String path) {
        return server.url(path).toString();
    }

    private MockResponse answer(RecordedRequest request) {
        Call call = new Call(this, request);
        if (call.path().startsWith("/files/")) {
            String name = call.path().substring("/files/".length());
            byte[] content = world.file(name);
            // a picture the data file or an answer names, never stored: the plain placeholder
            if (content == null && name.matches("[\\w@.-]+\\.(png|jpg|gif|webp)")) {
                content = PLACEHOLDER;
            }
            return content == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setBody(new okio.Buffer().write(content));
        }
        Action action = call.action() != null ? actions.get(call.action()) : null;
        if (action == null) {
            action = actions.get(call.path());
        }
        if (action == null && call.path().lastIndexOf('/') > 0) {
            // the passport and the update host are reached under a prefix of their own (sso/...)
            action = actions.get(call.path().substring(call.path().lastIndexOf('/')));
        }
        if (action == null && call.path().lastIndexOf('/') > 0) {
            // an object store's key ("/<bucket>/fvlive_log/<name>"): the action of its folder
            action = actions.get(call.path().substring(0, call.path().lastIndexOf('/') + 1));
        }
        try {
            if (own != null) {
                return own.dispatch(request);
            }
            if (action == null) {
                System.out.println("apiserver: no such action: " + call.name());
                return json(Reply.error("404", "no such action: " + call.name()).body());
            }
            Object result;
            synchronized (world) {
                result = action.answer(call);
            }
            if (result instanceof MockResponse) {
                return (MockResponse) result;
            }
            Reply reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
            return json(reply.body());
        } catch (Reply.Refused refused) {
            return json(refused.reply.body());
        } catch (Exception e) {
            e.printStackTrace();
            return json(Reply.error("500", String.valueOf(e)).body());
        }
    }

    public static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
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
        List<Interceptor> interceptors = (List<Interceptor>) HFNetWorkManager.getInstance().buildInterceptors();
        interceptors.removeIf(interceptor -> interceptor.getClass().getName().startsWith(ApiServer.class.getName()));
        interceptors.add(toLocal);
        // the log upload's object store (OSS) is reached by its own client, at the endpoint the app is set up with
        com.hf.baselib.utils.XLogConfigUtil.OSS_ENDPOINT = local.toString().replaceFirst("/$", "");
        // and the video upload's VOD service by its stand-in, at the address it is given
        com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl.ENDPOINT = local.toString().replaceFirst("/$", "");
        forgetClients();
    }

    /** Clients cached by an earlier run in this JVM were built without this server's interceptor. */
    static void forgetClients() {
        try {
            Field cache = RetrofitManager.class.getDeclaredField("retrofitCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(RetrofitManager.Companion.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    public void shutdown() throws IOException {
        try {
            server.shutdown();
        } catch (IOException e) {
            // its sockets are closed by then; a room socket's reader still ending is left to end on its own
            if (!String.valueOf(e.getMessage()).startsWith("Gave up waiting")) {
                throw e;
            }
        }
    }

    static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            object.add(String.valueOf(keysAndValues[i]), tree(keysAndValues[i + 1]));
        }
        return object;
    }
}
