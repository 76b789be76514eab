/*
 * Retrofit service for the app upgrade channel: one suspend GET to the shared mobile index
 * endpoint with caller-supplied query parameters.
 */
package com.hf.baselib.request

import com.hf.baselib.bean.AppUpgradeBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AppUpgradeApi {

    /** 请求 获取APP更新通道 */
    @GET("/coop/mobile/index.php")
    suspend fun getAppUpgrade(@QueryMap map: MutableMap<String, String>): HttpContentBean<AppUpgradeBean?>?
}
