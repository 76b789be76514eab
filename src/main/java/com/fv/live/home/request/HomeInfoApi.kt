/*
 * Declares the home-screen GET calls, each on its own path. Two take query maps and two take none,
 * and every response arrives wrapped in HttpContentBean.
 */
package com.fv.live.home.request

import com.fv.live.home.bean.HomeInfo
import com.fv.live.home.bean.HomeScrollInfo
import com.fv.live.home.bean.NewHomeInfo
import com.fv.live.home.bean.TopList
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface HomeInfoApi {
    @GET("/api/index")
    suspend fun getHomeApi(): HttpContentBean<HomeInfo>

    @GET("/api/index_livelist")
    suspend fun getHomeNewApi(@QueryMap map:Map<String,String>): HttpContentBean<NewHomeInfo>

    @GET("/api/top")
    suspend fun getTop(): HttpContentBean<TopList>

    @GET("/api/index_scroll")
    suspend fun getScrollInfo(@QueryMap map:Map<String,Long>): HttpContentBean<HomeScrollInfo>
}
