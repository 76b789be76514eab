/*
 * Plugs a Gson-based JSON layer into Retrofit by wrapping the Gson adapter for each declared type
 * in one of the two nested converters. Outgoing values are written as UTF-8 JSON. Incoming bodies
 * are parsed into a tree and pruned in place by clean and collectNested. The "flag" member is then
 * checked against HFHttpCode.SUCCESS_001, and only after that is the pruned tree bound to the
 * target type. All converters share the single Gson given at construction, so its settings govern
 * both directions.
 */
package com.hf.baselib.net.converter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.hf.baselib.net.exception.HFHttpCode;
import com.hf.baselib.net.exception.HFServerException;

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
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 数据转换器
 *
 */
public class CleanedNetworkDataConverterFactory extends Converter.Factory {

    public static CleanedNetworkDataConverterFactory create() {
        return create(new Gson());
    }

    public static CleanedNetworkDataConverterFactory create(Gson gson) {
        return new CleanedNetworkDataConverterFactory(gson);
    }

    public final Gson gson;

    public CleanedNetworkDataConverterFactory(Gson gson) {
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

    /**
     * Prunes one JSON object in place and schedules its children. An entry is removed when its
     * value is a Java null or an empty array, while non-empty arrays and nested objects are pushed
     * onto queue for clean to visit later. Input that is null, JsonNull or not an object is
     * ignored, and primitive values are kept. Removal goes through the iterator, so the entry set
     * can shrink during the loop.
     */
    public static void collectNested(JsonElement current, LinkedList<JsonElement> queue) {
        if (current == null || current.isJsonNull()) return;
        if (!current.isJsonObject()) return;

        Iterator<Map.Entry<String, JsonElement>> it0 =
                current.getAsJsonObject().entrySet().iterator();
        while (it0.hasNext()) {
            JsonElement subJson = it0.next().getValue();
            if (subJson == null) it0.remove();
            else if (subJson.isJsonArray()) {
                JsonArray ja = (JsonArray) subJson;
                if (ja.isJsonNull() || ja.size() < 1) it0.remove();
                else queue.push(subJson);
            } else if (subJson.isJsonObject()) {
                if (subJson.isJsonNull()) it0.remove();
                else queue.push(subJson);
            }
        }
    }

    /**
     * 清除 value 为 null 或 空数组 的数据，数据本身为空数组时返回 null
     * @param parsed 待清除的数据
     * @return 清除后的数据
     */
    public static JsonElement clean(JsonElement parsed) {
        // 当 json 是空数组时，直接当作空数组处理
        if (parsed.isJsonArray() && parsed.getAsJsonArray().size() == 0) return null;

        // Used as a stack through push and pop, so the tree is walked depth first without
        // recursion. The order of visits does not change the result, since each object or array is
        // pruned on its own.
        LinkedList<JsonElement> items = new LinkedList<>();
        items.push(parsed);

        while (!items.isEmpty()) {
            JsonElement current = items.pop();
            if (!current.isJsonArray()) {
                collectNested(current, items);
            } else {
                // Null and JsonNull elements are dropped from the array, and each remaining
                // element goes through collectNested. Object elements are therefore pruned and
                // queued, while elements that are primitives or arrays are not descended into.
                Iterator<JsonElement> it1 = current.getAsJsonArray().iterator();
                while (it1.hasNext()) {
                    JsonElement cur1 = it1.next();
                    if (cur1 == null || cur1.isJsonNull()) {
                        it1.remove();
                        continue;
                    }
                    collectNested(cur1, items);
                }
            }
        }
        // For {"a":[],"b":{"c":[null,1]}} the loop removes "a", queues "b", then queues "c", then
        // drops the null, leaving {"b":{"c":[1]}}. The same instance that was passed in is
        // returned, since pruning mutates it.
        return parsed;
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
            // Writing goes through Gson's own JsonWriter so the Gson's settings apply. Closing it
            // flushes the OutputStreamWriter into the buffer, which has to happen before
            // readByteString, or buffered characters could be missing from the body.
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
            String jsonString = response.string();

            JsonElement parsed = new JsonParser().parse(jsonString);
            // The body has to be a JSON object with a "flag" member. From here on the pruned tree,
            // not the raw text, is what gets bound.
            JsonObject jsonObject = clean(parsed).getAsJsonObject();
            String flag = jsonObject.get("flag").getAsString();
            JsonElement content = jsonObject.get("content");
            // A failing flag raises HFServerException only when "content" is a primitive such as a
            // message string. With a failing flag and an object, array or missing content, the
            // method goes on and binds the body like a success.
            if (!HFHttpCode.SUCCESS_001.equals(flag) && content != null && content.isJsonPrimitive()) {
                response.close();
                throw new HFServerException(flag, content.getAsString());
            }
            MediaType contentType = response.contentType();
            // The pruned tree is turned back into text, then encoded and decoded with the same
            // charset, taken from the Content-Type or UTF-8 by default, so characters survive the
            // round trip.
            Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
            InputStream bodyStream = new ByteArrayInputStream(jsonObject.toString().getBytes(charset));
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
