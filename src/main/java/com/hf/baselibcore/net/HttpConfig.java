/*
 * Holds the settings for building an HTTP client: a base URL, a list of OkHttp interceptors,
 * Retrofit converter and call-adapter factories, and connect, read and write timeouts in
 * milliseconds. The constructor is private, so outside code gets an instance from the nested
 * Builder. Builder.build() copies each builder field into a new HttpConfig through its setters.
 * The fields stay public and mutable after building. getCacheKey turns part of this state into a
 * string, so configs that agree on those parts share a key.
 */
package com.hf.baselibcore.net;

import java.util.List;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public class HttpConfig {
    /**
     * Instance-level int constants whose only use here is to seed the long timeout fields below.
     */
    public final int defaultConnectTimeOut = 15 * 1000;
    public final int defaultReadTimeOut = 15 * 1000;
    public final int defaultWriteTimeOut = 15 * 1000;

    /**
     * These 15000 ms defaults are overwritten by build(), which copies the builder's values. Those
     * values also start at 15000 ms unless a builder setter or timeout() was called.
     */
    public long connectTimeOut = defaultConnectTimeOut;
    public long readTimeOut = defaultReadTimeOut;
    public long writeTimeOut = defaultWriteTimeOut;
    public String 			baseUrl;
    /**
     * Holds the same List reference the builder was given, so later changes to that list show
     * through here; null when none was set.
     */
    public List<Interceptor> interceptors;
    public Converter.Factory converterFactory;
    public CallAdapter.Factory callAdapterFactory;

    private HttpConfig() {
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 获取缓存key，由baseUrl,Converter.Factory,CallAdapter.Factory,connectTimeOut生成
     * */
    public String getCacheKey() {
        // Only the base URL, the two factory class names and the connect timeout feed the key;
        // read and write timeouts and interceptors do not. A missing factory adds "" and a null
        // baseUrl becomes "null". No separator comes before the timeout: baseUrl "base", converter
        // class a.C, adapter a.A and 15000 give "base:a.C:a.A15000", while with no adapter the key
        // is "base:a.C:15000".
        try {
            String converterFactoryName = converterFactory != null ? converterFactory.getClass().getCanonicalName():"";
            String callAdapterFactoryName = callAdapterFactory != null ? callAdapterFactory.getClass().getCanonicalName():"";
            return baseUrl+":"+converterFactoryName+":"+callAdapterFactoryName+connectTimeOut;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public CallAdapter.Factory getCallAdapterFactory() {
        return callAdapterFactory;
    }

    public long getConnectTimeOut() {
        return connectTimeOut;
    }

    public Converter.Factory getConverterFactory() {
        return converterFactory;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public long getReadTimeOut() {
        return readTimeOut;
    }
    public long getWriteTimeOut() {
        return writeTimeOut;
    }

    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
    public final void setCallAdapterFactory(CallAdapter.Factory callAdapterFactory) {
        this.callAdapterFactory = callAdapterFactory;
    }
    public final void setConnectTimeOut(long connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
    }
    public final void setConverterFactory(Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
    }
    public final void setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }
    public final void setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
    }
    public final void setWriteTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
    }

    /**
     * Each builder timeout starts at 15000 ms and every other field starts at null; each setter
     * returns this so calls can be chained.
     */
    public final static class Builder {
        public List<Interceptor> interceptors;
        public long connectTimeOut = 15 * 1000;
        public long readTimeOut = 15 * 1000;
        public long writeTimeOut = 15 * 1000;
        public String baseUrl;
        public Converter.Factory converterFactory;
        public CallAdapter.Factory callAdapterFactory;

        public Builder baseUrl(final String url) {
            baseUrl = url;
            return this;
        }

        public Builder callAdapterFactory(final CallAdapter.Factory factory) {
            callAdapterFactory = factory;
            return this;
        }

        /**
         * The per-field setters take an int that widens to long; calling one after timeout()
         * replaces only that one value.
         */
        public Builder connectTimeOut(final int millis) {
            connectTimeOut = millis;
            return this;
        }

        public Builder converterFactory(final Converter.Factory factory) {
            converterFactory = factory;
            return this;
        }

        public Builder interceptors(final List<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Builder readTimeOut(final int millis) {
            readTimeOut = millis;
            return this;
        }

        public Builder timeout(final long millis) {
            connectTimeOut = millis;
            readTimeOut = millis;
            writeTimeOut = millis;
            return this;
        }

        public Builder writeTimeOut(final int millis) {
            writeTimeOut = millis;
            return this;
        }

        /**
         * Each call makes a fresh HttpConfig, so a builder can be reused; the interceptor list is
         * handed over by reference rather than copied.
         */
        public HttpConfig build() {
            HttpConfig httpConfig = new HttpConfig();
            httpConfig.setConnectTimeOut(connectTimeOut);
            httpConfig.setReadTimeOut(readTimeOut);
            httpConfig.setWriteTimeOut(writeTimeOut);
            httpConfig.setBaseUrl(baseUrl);
            httpConfig.setInterceptors(interceptors);
            httpConfig.setConverterFactory(converterFactory);
            httpConfig.setCallAdapterFactory(callAdapterFactory);
            return httpConfig;
        }
    }
}
