/*
 * Provides Retrofit converters backed by one shared Gson: requests are written as UTF-8 JSON. Each
 * response body is first read as text and checked for a "flag" member equal to
 * HFHttpCode.SUCCESS_001, and only then bound to the requested type through that type's Gson
 * adapter. A non-success flag becomes an HFServerException carrying the flag and the "content"
 * text. Flag "203" also posts a ReceiveKickedEvent on HFBus before the throw.
 */
package com.hf.baselib.net.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.hf.baselib.event.ReceiveKickedEvent;
import com.hf.baselib.net.exception.HFHttpCode;
import com.hf.baselib.net.exception.HFServerException;
import com.hf.sdk.func.communication.bus.HFBus;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 数据转换工厂，主要负责json到Java对象绑定
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    public static CustomGsonConverterFactory create() {
        return create(new Gson());
    }

    public static CustomGsonConverterFactory create(Gson gson) {
        return new CustomGsonConverterFactory(gson);
    }
    /**
     * Builds a Gson with one extra TypeAdapterFactory, for example
     * ObjectArrayFallbackTypeAdapter.newFactory(), so the adapters this factory later resolves can
     * be wrapped by it.
     */
    public static CustomGsonConverterFactory create(TypeAdapterFactory factory) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(factory)
                .create();
        return new CustomGsonConverterFactory(gson);
    }

    public final Gson gson;

    public CustomGsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter<>(gson, adapter);
    }

    public static class RequestBodyConverter<T> implements Converter<T, RequestBody> {

        public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        public static final Charset charset = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Closing the JsonWriter flushes the OutputStreamWriter into the buffer;
            // readByteString must come after that, or trailing characters could be missing.
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            jsonWriter.close();
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }

    public static class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        public static final Charset UTF8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public ResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody response) throws IOException {
            // The body is consumed once as a string, so the same text can be inspected here for
            // the flag and then replayed into the adapter below.
            String jsonString = response.string();
            // The body must be a JSON object with a "flag" member; otherwise parsing to an object
            // or reading the flag throws before any binding happens.
            JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();
            String flag = jsonObject.get("flag").getAsString();
            if (!HFHttpCode.SUCCESS_001.equals(flag)) {
                // The response is closed here because the finally block below is not reached on
                // this path.
                response.close();
                // 203: 通知被踢下线
                if ("203".equals(flag)) {
                    HFBus.getInstance().postEvent(new ReceiveKickedEvent());
                }
                // On failure, "content" has to be present and readable as a string, such as an
                // error message, since its text becomes the exception message.
                throw new HFServerException(flag, jsonObject.get("content").getAsString());
            }
            MediaType contentType = response.contentType();
            Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
            // The original text, not the parsed tree, is bound. It is encoded and decoded with the
            // same charset, from the Content-Type or UTF-8 by default, so characters survive the
            // round trip.
            InputStream bodyStream = new ByteArrayInputStream(jsonString.getBytes(charset));
            Reader reader = new InputStreamReader(bodyStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            try {
                return adapter.read(jsonReader);
            } finally {
                response.close();
            }
        }
    }
}
