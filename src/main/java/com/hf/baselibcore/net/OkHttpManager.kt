/*
 * Builds a new OkHttpClient from an HttpConfig on each call, taking its connect, write and read
 * timeouts as milliseconds and adding its interceptors as application interceptors.
 */
package com.hf.baselibcore.net

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class OkHttpManager {
    companion object {

        fun getOKHttpClient(config: HttpConfig): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .connectTimeout(config.connectTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(config.writeTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeOut, TimeUnit.MILLISECONDS)
            // A null or empty interceptor list adds none; otherwise they are added in list order.
            config.interceptors?.let {
                if (it.isNotEmpty()) {
                    for (interceptor in it) {
                        builder.addInterceptor(interceptor)
                    }
                }
            }
            return builder.build()
        }
    }
}
