package com.fv.live.shudong.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.fv.live.ad.start.AppDriver;
import com.hf.baselibcore.kvstore.HFKVStore;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import apiserver.ApiServer;

/**
 * Shared by the home, message and tree-hole tests: a local API server the app's clients talk to, a logged-in
 * account, flows recorded as lists, and time passing on the main looper while requests run.
 */
public final class ApiTestSupport {

    private ApiTestSupport() {
    }

    /** Starts a local server and points the app at it. */
    public static ApiServer server(Dispatcher answers) throws Exception {
        ApiServer server = new ApiServer(answers);
        server.attach();
        return server;
    }

    /** Logs an account in the way the login screens store it. */
    public static void login(String uid, String ticket) {
        HFKVStore.put("login_user_bean", "{\"id\":\"" + uid + "\",\"rid\":\"" + uid + "\"}");
        HFKVStore.put("login_user_ticket", ticket);
    }

    /** Collects the flow in the view model's scope from now on. */
    public static <T> List<T> record(ViewModel viewModel, Flow<? extends T> flow) {
        List<T> values = new CopyOnWriteArrayList<>();
        FlowCollector<T> collector = (value, continuation) -> {
            values.add(value);
            return Unit.INSTANCE;
        };
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.UNDISPATCHED, (scope, continuation) -> ((Flow<T>) flow).collect(collector, continuation));
        return values;
    }

    /** Lets time pass until the condition holds; false when it did not within 30 s (a busy machine is slow). */
    public static boolean settle(BooleanSupplier condition) {
        return AppDriver.settleMainLooper(condition, 30_000);
    }

    /** Lets a short while pass, for checks that something did not happen. */
    public static void pause(long millis) {
        AppDriver.settleMainLooper(() -> false, millis);
    }

    /** One request the app sent: its padapi action (from the query or a multipart body), URL and body. */
    public static final class Call {
        public final String padapi;
        public final HttpUrl url;
        public final String body;

        Call(String padapi, HttpUrl url, String body) {
            this.padapi = padapi;
            this.url = url;
            this.body = body;
        }

        public String param(String name) {
            return url.queryParameter(name);
        }
    }

    /**
     * Answers by padapi action: each call takes the next answer given for its action, the last one repeats;
     * actions with no answer get a "service unavailable" error. The app reads an error's text from "content".
     */
    public static final class Answers extends Dispatcher {
        private final Map<String, LinkedList<String>> answers = new ConcurrentHashMap<>();
        public final List<Call> calls = new CopyOnWriteArrayList<>();

        public Answers on(String padapi, String... json) {
            answers.computeIfAbsent(padapi, k -> new LinkedList<>()).addAll(List.of(json));
            return this;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String body = request.getBody().readUtf8();
            String padapi = request.getRequestUrl().queryParameter("padapi");
            if (padapi == null) {
                for (String action : answers.keySet()) {
                    if (body.contains(action)) {
                        padapi = action;
                    }
                }
            }
            calls.add(new Call(padapi, request.getRequestUrl(), body));
            LinkedList<String> queue = padapi == null ? null : answers.get(padapi);
            if (queue == null || queue.isEmpty()) {
                return ApiServer.json("{\"flag\":\"503\",\"content\":\"service unavailable\"}");
            }
            synchronized (queue) {
                return ApiServer.json(queue.size() > 1 ? queue.removeFirst() : queue.getFirst());
            }
        }

        public List<Call> calls(String padapi) {
            List<Call> found = new ArrayList<>();
            for (Call call : calls) {
                if (padapi.equals(call.padapi)) {
                    found.add(call);
                }
            }
            return found;
        }
    }
}
