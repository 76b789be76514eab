/*
 * Rx Retrofit fans-list endpoint on its own path, separate from the index-path fans call in
 * MineFollowApi.
 */
package com.fv.live.mine.api

import com.fv.live.mine.bean.MineFansBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MineFansApi {
    @GET("/api/user/fans/list")
    fun getMineFansList(@QueryMap params:MutableMap<String, String>):Observable<HttpContentBean<MineFansBean>>
}
