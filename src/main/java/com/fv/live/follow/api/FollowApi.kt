/*
 * Retrofit GET endpoints whose Observables emit a FollowInfoBean wrapped in HttpContentBean.
 */
package com.fv.live.follow.api

import com.fv.live.follow.bean.FollowInfoBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface FollowApi {

    @GET("/api/live/fav")
    fun getFollowList(
    ): Observable<HttpContentBean<FollowInfoBean>>

    /**
     * Each map entry becomes a query parameter with an integer value.
     */
    @GET("/api/live/fav_filter")
    fun liveFollowFilter(@QueryMap map: Map<String, Int>): Observable<HttpContentBean<FollowInfoBean>>

}
