/*
 * Implements DataStoreStrategy on MMKV for one store name. init sets up MMKV, optionally at a
 * custom root path, and the store itself opens lazily on first access, so init must run before any
 * get, put or remove. Reads and writes dispatch on the runtime type of the value.
 */
package com.hf.baselibcore.kvstore

import android.content.Context
import android.os.Parcelable

import com.tencent.mmkv.MMKV

import kotlin.reflect.KClass

class MMKVStoreStrategy(private var storeName: String?="hfKvStore"):DataStoreStrategy {
    override fun init(context: Context) {
        MMKV.initialize(context)
    }

    override fun init(context: Context,customPath: String) {
        MMKV.initialize(context,customPath)
    }

    /**
     * Opened once, on first use, with storeName as the MMKV ID; later calls reuse the same
     * instance.
     */
    private val mmkvLazy by lazy {
        MMKV.mmkvWithID(storeName)
    }

    private fun getMmkv():MMKV?{
        return mmkvLazy
    }
    override fun get(key: String, defaultValue: Any?): Any? {
        return getMmkv()?.run {
            // The branch is chosen by the type of defaultValue: passing 5L decodes a Long, and a
            // null or unlisted default returns null without reading.
            when{
                defaultValue is String -> this.decodeString(key,defaultValue)
                defaultValue is Boolean -> this.decodeBool(key,defaultValue)
                defaultValue is Int -> this.decodeInt(key,defaultValue)
                defaultValue is Float -> this.decodeFloat(key,defaultValue)
                defaultValue is Long -> this.decodeLong(key,defaultValue)
                defaultValue is Double -> this.decodeDouble(key,defaultValue)
                // Passing a KClass instead of a value decodes a Parcelable of that class.
                defaultValue is KClass<*> -> this.decodeParcelable<Parcelable>(key,defaultValue.java as Class<Parcelable>)
                else -> null
            }
        }
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return getMmkv()?.run {
            this.decodeParcelable(key,clazz)
        }
    }

    override fun put(key: String, value: Any?) {
        getMmkv()?.run {
            when(value){
                is String -> {this.encode(key,value);return}
                is Boolean -> {this.encode(key,value);return}
                is Int -> {this.encode(key,value);return}
                is Float -> {this.encode(key,value);return}
                is Long -> {this.encode(key,value);return}
                is Double -> {this.encode(key,value);return}
                is Parcelable -> {this.encode(key,value);return}
                // Null is stored as an empty string, so the key stays present.
                null -> this.encode(key,"")
                else -> throw IllegalArgumentException("不支持的数据类型")
            }
        }
    }

    override fun remove(key: String) {
        getMmkv()?.run {
            this.remove(key)
        }
    }

}
