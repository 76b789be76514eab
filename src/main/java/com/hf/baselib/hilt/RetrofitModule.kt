/*
 * A Hilt module in the singleton component that builds two application-wide Retrofit instances
 * from the same base URL. One uses the coroutine type and one the RxJava type, both created
 * through HFNetWorkManager. Consumers pick one with the @CoroutineRetrofit or @RxjavaRetrofit
 * qualifier.
 */
package com.hf.baselib.hilt

import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.config.HFNetConstants

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {
    /**
     * 创建基于协程new Call<T>的Retrofit
     */
    fun createCoroutineRetrofit(baseUrl: String): Retrofit {
        // Builds a new coroutine-type Retrofit for any base URL. It is a plain method, so callers
        // outside Hilt can use it directly.
        return HFNetWorkManager.getInstance()
            .getRetrofit(baseUrl, HFNetWorkManager.RetrofitType.COROUTINE_GSON, false)
    }

    /**
     * 创建rxjava的Retrofit
     */
    fun createRxjavaRetrofit(baseUrl: String): Retrofit {
        return HFNetWorkManager.getInstance()
            .getRetrofit(baseUrl, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false)
    }

    /**
     * Reads the base URL from HFNetConstants under the "baseUrl" name; both Retrofit providers
     * below inject it.
     */
    @Provides
    @Named("baseUrl")
    fun provideBaseUrl(): String = HFNetConstants.BASE_URL

    @Singleton
    @Provides
    @CoroutineRetrofit
    fun provideCoroutineRetrofit(@Named("baseUrl") baseUrl: String): Retrofit {
        return createCoroutineRetrofit(baseUrl)
    }

    @Singleton
    @Provides
    @RxjavaRetrofit
    fun provideRxjavaRetrofit(@Named("baseUrl") baseUrl: String): Retrofit {
        return createRxjavaRetrofit(baseUrl)
    }
}
