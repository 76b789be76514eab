/*
 * Retrofit GET that sends every map entry as a query parameter and returns STS credentials wrapped
 * in HttpContentBean.
 */
package com.fv.live.dynamics.aliyun.upload.model

import com.hf.baselib.net.bean.HttpContentBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface VideoUploadApi {
    @GET("/coop/mobile/index.php")
    fun getAuth(@QueryMap map: Map<String,String>): Observable<HttpContentBean<VideoUploadAliyunBean?>>
}
