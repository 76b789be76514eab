package com.hf.baselib.request

import com.hf.baselib.bean.AppDomainBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** 接口 */
interface AppDomainApi {
    /**
     * 获取请求的不同 Domian 域名
     */
    @GET("/coop/mobile/index.php")
    suspend fun getAppDomain(@QueryMap params: Map<String, String>): HttpContentBean<AppDomainBean?>?
}
