/*
 * Builds the app's HTTP setup. It combines a fixed chain of four interceptors with values from
 * HFNetConstants into an HttpConfig, then passes it to the HFNetWorkManager singleton. initHFNet
 * calls createInterceptors itself, so each call creates fresh interceptor instances.
 */
package com.hf.baselib.net

import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.net.converter.CleanedNetworkDataConverterFactory
import com.hf.baselib.net.interceptors.CommonParamsInterceptor
import com.hf.baselib.net.interceptors.HFEncoderInterceptor
import com.hf.baselib.net.interceptors.HFLoggingInterceptor
import com.hf.baselib.net.interceptors.HFUAInterceptor
import com.hf.baselibcore.net.HttpConfig
import okhttp3.Interceptor
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object NetInitialProxy {


    /****
     * 初始化拦截器
     */
    fun createInterceptors(): List<Interceptor> {
        // The list keeps the order in which entries are added: UA, encoder, common params, then
        // logging.
        return mutableListOf<Interceptor>().apply {
            add(HFUAInterceptor())
            add(HFEncoderInterceptor())
            add(CommonParamsInterceptor())
            add(HFLoggingInterceptor())
        }
    }

    /***
     * 构建网络配置
     */
    fun initHFNet() {
        // BASE_URL is passed as its current string, so reassigning that var later does not change
        // this config. TIME_OUT is 15 * 1000 = 15000.
        HFNetWorkManager.getInstance().init(
            HttpConfig.Builder()
                .baseUrl(HFNetConstants.BASE_URL)
                .timeout(HFNetConstants.TIME_OUT)
                .callAdapterFactory(RxJava3CallAdapterFactory.create())
                .converterFactory(CleanedNetworkDataConverterFactory.create())
                .interceptors(createInterceptors())
                .build()
        )
    }
}
