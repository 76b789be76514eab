/*
 * Performs an HTTP request and hands its text result to an Android Handler as a Message whose
 * Bundle holds the key "result". sendAsyncRequest moves the work onto an RxJava io thread.
 * requestAndReply then sends a GET when postData is empty and a plain-text POST otherwise, both
 * through the NetworkManager singleton. A null stream or a read failure yields the string "fail"
 * instead of a body.
 */
package com.hf.baselib.statistic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.hf.baselib.utils.StreamUtils;
import com.hf.baselibcore.bus.FilterTakeObserver;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;

public class NetworkServiceSingleton {
    public interface RedirectNetRequestCallback {
        void response(List<Object> response);
    }

    public final OkHttpClient okHttpClient;
    private NetworkServiceSingleton() {
        okHttpClient = new OkHttpClient();
    }

    public static NetworkServiceSingleton instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized NetworkServiceSingleton createInstance() {
        if (instance == null) {
            instance = new NetworkServiceSingleton();
        }
        return instance;
    }

    public final void requestAndReply(Handler handler, String url, String postData) {
        InputStream is;
        Message msg = new Message();
        Bundle bundle = new Bundle();

        // TextUtils.isEmpty treats null and "" alike, so both of them produce a GET.
        if (TextUtils.isEmpty(postData)) {
            is = NetworkManager.getInstance().sendGetRequest(url);
        } else {
            is = NetworkManager.getInstance().sendPostRequest(url, postData);
        }

        try {
            // NetworkManager returns null when the call throws or the status is not successful, so
            // both cases are reported as "fail".
            if (is == null) {
                bundle.putString("result", "fail");
            } else {
                String result = StreamUtils.loadToString(is);
                bundle.putString("result", result);
            }

            msg.setData(bundle);
            handler.sendMessage(msg);
        } catch (IOException e) {
            // The catch sends its own message so the handler still gets exactly one reply when
            // reading the stream fails.
            e.printStackTrace();
            bundle.putString("result", "fail");
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    public void sendAsyncRequest(Handler handler, String url, String postData) {
        // observeOn(Schedulers.io()) delivers the url on an io thread, so the blocking request
        // never runs on the caller's thread.
        Observable.just(url).observeOn(Schedulers.io()).subscribe(new FilterTakeObserver() {
            public void requestWithValue(String url) {
                requestAndReply(handler, url, postData);
            }

            @Override
            public void onTake(Object value) {
                requestWithValue((String) value);
            }
        });
    }
}
