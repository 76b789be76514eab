/*
 * Builds Retrofit instances for HTTP calls from an HttpConfig stored by init. Each getter picks
 * one of four RetrofitType combinations: a converter (Gson with a fallback adapter, or plain
 * string) and an optional RxJava3 call adapter. It then builds a fresh HttpConfig with the shared
 * interceptor chain and hands it to RetrofitManager. init must run before the no-argument getters
 * and getOkHttpClient, since they read httpConfig directly.
 */
package com.hf.baselib.net;

import androidx.annotation.NonNull;

import com.hf.baselib.net.converter.CustomGsonConverterFactory;
import com.hf.baselib.net.converter.ObjectArrayFallbackTypeAdapter;
import com.hf.baselib.net.converter.StringConverterFactory;
import com.hf.baselib.net.interceptors.CommonParamsInterceptor;
import com.hf.baselib.net.interceptors.HFEncoderInterceptor;
import com.hf.baselib.net.interceptors.HFLoggingInterceptor;
import com.hf.baselib.net.interceptors.HFUAInterceptor;
import com.hf.baselibcore.net.HttpConfig;
import com.hf.baselibcore.net.OkHttpManager;
import com.hf.baselibcore.net.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class HFNetWorkManager {

    public HttpConfig httpConfig;
    /**
     * Raw list taken from the init config; while it is null, buildInterceptors falls back to its
     * default chain.
     */
    public List interceptors;

    public static abstract class SingletonHolder {
        public static final HFNetWorkManager INSTANCE = new HFNetWorkManager();
        public static HFNetWorkManager get() {
            return INSTANCE;
        }
    }

    public static HFNetWorkManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * The same instance, for callers that read it as a field.
     */
    public static final HFNetWorkManager instance = SingletonHolder.get();

    /**
     * Keeps the config for later getters; if the config returns no interceptors, the default chain
     * is used instead.
     */
    public void init(HttpConfig config) {
        httpConfig = config;
        interceptors = config.getInterceptors();
    }

    /**
     * Passes false for reuseConfig, so the init config supplies only its base URL; converters,
     * call adapter and timeout come from getRetrofit.
     */
    public Retrofit getRXJsonRetrofit() {
        return getRetrofit(httpConfig, httpConfig.getBaseUrl(), RetrofitType.RXJAVA_GSON, false);
    }

    public Retrofit getRXStringnRetrofit() {
        return getRetrofit(httpConfig, httpConfig.getBaseUrl(), RetrofitType.RXJAVA_STRING, false);
    }

    public Retrofit getCoroutineJsonnRetrofit() {
        return getRetrofit(httpConfig, httpConfig.getBaseUrl(), RetrofitType.COROUTINE_GSON, false);
    }

    public Retrofit getCoroutineStrnRetrofit() {
        return getRetrofit(httpConfig, httpConfig.getBaseUrl(), RetrofitType.COROUTINE_STRING, false);
    }

    public OkHttpClient getOkHttpClient() {
        return OkHttpManager.Companion.getOKHttpClient(httpConfig);
    }

    public enum RetrofitType {
        RXJAVA_GSON,
        RXJAVA_STRING,
        COROUTINE_GSON,
        COROUTINE_STRING;

        /**
         * 对应以上所有Retrofit类型
         */
        public static RetrofitType[] allTypes() {
            // Returns a new array each call, so callers may modify it without affecting others.
            return new RetrofitType[] { RXJAVA_GSON, RXJAVA_STRING, COROUTINE_GSON, COROUTINE_STRING };
        }
    }

    /**
     * Overload that uses the config from init; with reuseConfig true and a non-null config,
     * baseUrl is ignored because the stored config's own base URL is passed on.
     */
    public Retrofit getRetrofit(@NonNull String baseUrl, @NonNull RetrofitType retrofitType, boolean reuseConfig) {
        return getRetrofit(httpConfig, baseUrl, retrofitType, reuseConfig);
    }

    public Retrofit getRetrofit(HttpConfig config, @NonNull String baseUrl, @NonNull RetrofitType retrofitType, boolean reuseConfig) {
        // A new config is built whenever reuse is off or there is nothing to reuse; for example,
        // config null with reuseConfig true still builds one from baseUrl.
        if (config == null || !reuseConfig) {
            HttpConfig.Builder builder = new HttpConfig.Builder().baseUrl(baseUrl).interceptors(buildInterceptors()).timeout(15000L);
            // COROUTINE types set no call adapter factory, unlike the RXJAVA types below.
            if (retrofitType == RetrofitType.COROUTINE_GSON) {
                builder.converterFactory(CustomGsonConverterFactory.create(ObjectArrayFallbackTypeAdapter.newFactory()));
            } else if (retrofitType == RetrofitType.COROUTINE_STRING) {
                builder.converterFactory(StringConverterFactory.create());
            } else if (retrofitType == RetrofitType.RXJAVA_GSON) {
                builder.converterFactory(CustomGsonConverterFactory.create(ObjectArrayFallbackTypeAdapter.newFactory()));
                builder.callAdapterFactory(RxJava3CallAdapterFactory.create());
            } else if (retrofitType == RetrofitType.RXJAVA_STRING) {
                builder.converterFactory(StringConverterFactory.create());
                builder.callAdapterFactory(RxJava3CallAdapterFactory.create());
            }
            config = builder.build();
        }
        // The base URL passed is the config's own, which equals baseUrl whenever a new config was
        // just built.
        return RetrofitManager.Companion.getInstance().getRetrofit(config, config.getBaseUrl());
    }

    public Retrofit getXiuChangRxGsonConfig(@NonNull String baseDomain) {
        HttpConfig.Builder builder = new HttpConfig.Builder().baseUrl(baseDomain).interceptors(buildInterceptors()).timeout(15000L);
            // Unlike getRetrofit, the Gson converter here is created without
            // ObjectArrayFallbackTypeAdapter, and no existing config is reused.
            builder.converterFactory(CustomGsonConverterFactory.create());
            builder.callAdapterFactory(RxJava3CallAdapterFactory.create());
        return RetrofitManager.Companion.getInstance().getRetrofit(builder.build(), baseDomain);
    }

    public Retrofit getXiuChangRxStrConfig(@NonNull String baseDomain) {
        HttpConfig.Builder builder = new HttpConfig.Builder().baseUrl(baseDomain).interceptors(buildInterceptors()).timeout(15000L);
            builder.converterFactory(StringConverterFactory.create());
            builder.callAdapterFactory(RxJava3CallAdapterFactory.create());
        return RetrofitManager.Companion.getInstance().getRetrofit(builder.build(), baseDomain);
    }

    /**
     * Returns the init list itself when present, not a copy; otherwise a new default list on every
     * call, in order UA, encoder, common params, logging.
     */
    public final List buildInterceptors() {
        if (interceptors != null) {
            return interceptors;
        }
        List builderInterceptors = new ArrayList<>();
        HFEncoderInterceptor encoderInterceptor = new HFEncoderInterceptor();
        HFUAInterceptor uaInterceptor = new HFUAInterceptor();
        CommonParamsInterceptor commonParamsInterceptor = new CommonParamsInterceptor();
        HFLoggingInterceptor loggingInterceptor = new HFLoggingInterceptor();
        builderInterceptors.add(uaInterceptor);
        builderInterceptors.add(encoderInterceptor);
        builderInterceptors.add(commonParamsInterceptor);
        builderInterceptors.add(loggingInterceptor);
        return builderInterceptors;
    }

}
