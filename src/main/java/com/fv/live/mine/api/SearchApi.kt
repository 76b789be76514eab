/*
 * Rx Retrofit search endpoint on its own path. The query map carries the search parameters, and
 * the request fires on subscription.
 */
package com.fv.live.mine.api

import com.fv.live.mine.bean.SearchBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * @function:搜索
 */
interface SearchApi {
    @GET("/api/search")
    fun search(@QueryMap params:MutableMap<String,String>):Observable<HttpContentBean<SearchBean>>
}
