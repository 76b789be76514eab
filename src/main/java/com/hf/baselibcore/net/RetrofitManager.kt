package com.hf.baselibcore.net

import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode
import retrofit2.Retrofit

class RetrofitManager {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitManager() }
    }

    private val retrofitCache = ConcurrentHashMap<String, Retrofit>()

    fun getRetrofit(config: HttpConfig, baseUrl: String): Retrofit {
        // One Retrofit per cache key and baseUrl: the client from the first call with a key is
        // returned for every later call with that key and baseUrl.
        val cacheKey = "${config.getCacheKey()}|$baseUrl"
        var retrofit = retrofitCache[cacheKey]
        if (retrofit != null) return retrofit
        val builder = Retrofit.Builder().client(OkHttpManager.getOKHttpClient(config))
        // Converter and call adapter factories are optional; a null one is not added.
        config.getConverterFactory()?.let {
            builder.addConverterFactory(it)
        }
        config.getCallAdapterFactory()?.let {
            builder.addCallAdapterFactory(it)
        }
        builder.baseUrl(baseUrl)
        retrofit = builder.build()
        retrofitCache!![cacheKey] = retrofit
        return retrofit
    }
}
