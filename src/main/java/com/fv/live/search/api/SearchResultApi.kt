/*
 * Declares the Retrofit GET calls used by search. Every method hits the same path and returns an
 * RxJava Observable that wraps the response bean of that call.
 */
package com.fv.live.search.api

import com.fv.live.search.bean.SearchAiBean
import com.fv.live.search.bean.SearchBean
import com.fv.live.search.bean.SearchRecommendBean
import com.fv.live.search.bean.SearchResultBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 搜索接口
 */
interface SearchResultApi {

    /**
     * The path is identical for all four methods, so their requests differ only in the params map
     * the caller passes.
     */
    @GET("/coop/mobile/index.php")
    fun searchGuess(@QueryMap params: Map<String, String>): Observable<HttpContentBean<SearchRecommendBean>>

    @GET("/coop/mobile/index.php")
    fun searchKwd(@QueryMap params: Map<String, String>): Observable<HttpContentBean<SearchResultBean>>

    @GET("/coop/mobile/index.php")
    fun search(@QueryMap params: Map<String, String>): Observable<HttpContentBean<SearchBean>>

    @GET("/coop/mobile/index.php")
    fun searchAi(@QueryMap params: Map<String, String>): Observable<HttpContentBean<SearchAiBean>>


}
