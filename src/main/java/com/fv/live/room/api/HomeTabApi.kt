/*
 * Declares Retrofit suspend calls that all hit the same index.php path, so they differ only in the
 * query map the caller supplies and in the content type the response is parsed into; each result
 * is nullable.
 */
package com.fv.live.room.api

import com.hf.baselib.net.bean.HttpContentBean

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface HomeTabApi {

    @GET("/coop/mobile/index.php")
    suspend fun getHomeRoomList(@QueryMap params:Map<String, String>) : HttpContentBean<HomeRoomListContentBean>?

    @GET("/coop/mobile/index.php")
    suspend fun getHomeRecommendRoomList(@QueryMap params:Map<String, String>) : HttpContentBean<HomeRecommendRoomListContentBean>?

    @GET("/coop/mobile/index.php")
    suspend fun getHomeFollowRoomList(@QueryMap params:Map<String, String>) : HttpContentBean<HomeFollowRoomListContentBean>?

    @GET("/coop/mobile/index.php")
    suspend fun getHomeBaseInfo(@QueryMap params:Map<String, String>) : HttpContentBean<HomeBaseInfoContentBean>?
}
