/*
 * Wraps Gson type adapters so that a value which fails to bind is logged and replaced by a default
 * instead of aborting the whole parse. newFactory wraps the adapter for each type it is asked
 * about through getDelegateAdapter, which returns the next adapter in line rather than this one,
 * so the wrapper never recurses into itself. Nested fields and list elements get wrapped adapters
 * too, so one bad field or element falls back alone while its siblings still bind. Writing is
 * passed straight to the delegate.
 */
package com.hf.baselib.net.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.hf.baselibcore.hflog.HFLog;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Objects;

/**
 * 数据兜底适配器，数据解析时发生错误将不会向上抛出异常，因此不会影响列表中的其它数据
 */
public class ObjectArrayFallbackTypeAdapter<T> extends TypeAdapter<T> {
    public final TypeAdapter delegate;
    public final Gson gson;
    public final TypeToken token;

    public ObjectArrayFallbackTypeAdapter(Gson gson, TypeAdapter delegate, TypeToken token) {
        this.gson = gson;
        this.delegate = delegate;
        this.token = token;
    }

    public static TypeAdapterFactory newFactory() {
        return new TypeAdapterFactory() {
            @Override
            public TypeAdapter create(Gson gson, TypeToken token) {
                TypeAdapter delegate = gson.getDelegateAdapter(this, token);
                return new ObjectArrayFallbackTypeAdapter(gson, delegate, token);
            }
        };
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        JsonElement element = null;
        try {
            // The whole value is read as a tree first. If the delegate's conversion then fails,
            // the reader already sits past that value, and parsing of the enclosing data can
            // continue.
            element = TypeAdapters.JSON_ELEMENT.read(in);
            return (T) delegate.fromJsonTree(element);
        } catch (Exception e) {
            // 记录错误信息，方便开发者检查
            HFLog.eToFile("ObjectArrayFallbackTypeAdapter", "JSON解析失败: 目标类型=" + token.getType().toString()
                    + ", 当前路径=" + in.getPath()
                    + ", 当前令牌=" + in.peek()
                    + ", 异常信息=" + e.getMessage());
            // 跳过当前解析字段，并返回当前字段类型的默认值
            if (element == null) {
                // Skipping is attempted only when reading the tree itself failed, since otherwise
                // the value was already consumed.
                in.skipValue();
            }
            // Defaults are chosen from the raw type: zero or false for primitives and their boxes,
            // '\0' for char, "" for String, and an empty array for arrays, so int[] yields new
            // int[0].
            Class rawType = token.getRawType();
            if (rawType == int.class || rawType == Integer.class) {
                return (T) Integer.valueOf(0);
            } else if (rawType == long.class || rawType == Long.class) {
                return (T) Long.valueOf(0L);
            } else if (rawType == float.class || rawType == Float.class) {
                return (T) Float.valueOf(0.0f);
            } else if (rawType == double.class || rawType == Double.class) {
                return (T) Double.valueOf(0.0);
            } else if (rawType == boolean.class || rawType == Boolean.class) {
                return (T) Boolean.FALSE;
            } else if (rawType == char.class || rawType == Character.class) {
                return (T) Character.valueOf('\0');
            } else if (rawType == byte.class || rawType == Byte.class) {
                return (T) Byte.valueOf((byte) 0);
            } else if (rawType == short.class || rawType == Short.class) {
                return (T) Short.valueOf((short) 0);
            } else if (rawType == String.class) {
                return (T) "";
            } else if (rawType.isArray()) {
                try {
                    return (T) Array.newInstance(Objects.requireNonNull(rawType.getComponentType()), 0);
                } catch (Exception ignored) {
                    return null;
                }
            } else if (Collection.class.isAssignableFrom(rawType)) {
                try {
                    // Parsing "[]" through the Gson lets its collection adapter build an empty
                    // collection of the declared generic type; any failure yields null.
                    return gson.fromJson("[]", token.getType());
                } catch (Exception ignored) {
                    return null;
                }
            } else {
                // 包括Map和无法识别的其他类型
                // 例如接口没有提供无参构造时无法构造对象, 此时返回null
                try {
                    // Other types, Map included, are built from "{}" through the delegate adapter.
                    return (T) delegate.fromJson("{}");
                } catch (Exception ignored) {
                    return null;
                }
            }
        }
    }
}
