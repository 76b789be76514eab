/*
 * Declares Retrofit GET endpoints under /api/user and /api/im. Each takes its parameters as a
 * query map and returns an RxJava Observable wrapping HttpContentBean.
 */
package com.fv.live.msg.request

import com.fv.live.msg.bean.MyFollowBean
import com.fv.live.msg.bean.ShareSelectorPersonBean
import com.hf.baselib.net.bean.HttpContentBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ContactApi {
    @GET("/api/user/batchGet")
    fun getUserInfoBatch(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<MutableList<ShareSelectorPersonBean>>>

    @GET("/api/im/rc/shareToIm")
    fun shareToIm(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<String>>

    @GET("/api/user/follow_list")
    fun getMineFollowList(@QueryMap map: Map<String, String>): Observable<HttpContentBean<MyFollowBean>>

    @GET("/api/user/fans/list")
    fun getMineFansList(@QueryMap map: Map<String, String>): Observable<HttpContentBean<MyFollowBean>>

    /**
     * Has the same path and return type as getUserInfoBatch, so both methods issue identical
     * requests for identical maps.
     */
    @GET("/api/user/batchGet")
    fun userInfo(@QueryMap map: Map<String, String>): Observable<HttpContentBean<MutableList<ShareSelectorPersonBean>>>
}
