/*
 * Retrofit service for app configuration: one suspend GET to the shared mobile index endpoint,
 * with all query parameters taken from the caller's map.
 */
package com.hf.baselib.request

import com.hf.baselib.bean.AppConfBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AppConfApi {

    /** 请求 APP 配置信息 */
    @GET("/coop/mobile/index.php")
    suspend fun getAppConf(@QueryMap map: MutableMap<String, String>): HttpContentBean<AppConfBean?>
}
