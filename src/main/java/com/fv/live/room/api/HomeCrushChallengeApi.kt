/*
 * Declares Retrofit suspend calls for a heart-match challenge flow. All five calls GET the same
 * path, so the caller's query map alone decides which action the server runs. Each call must run
 * inside a coroutine. Each returns an HttpContentBean that wraps that call's own payload type.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.GetHeartMatchInfoBean
import com.fv.live.room.bean.HeartBeatMatchBean
import com.hf.baselib.net.bean.HttpContentBean

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface HomeCrushChallengeApi {

    /**
     * 发起挑战
     */
    @GET("/coop/mobile/index.php")
    suspend fun startHeartMatch(@QueryMap params: Map<String, String>): HttpContentBean<HeartBeatMatchBean>

    /**
     * 删除挑战
     */
    @GET("/coop/mobile/index.php")
    suspend fun deleteHeartMatch(@QueryMap params: Map<String, String>): HttpContentBean<String>

    /**
     * Fetches the current match info. It differs from the other calls only by the parameters the
     * caller puts in the map.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getHeartMatchInfo(@QueryMap params: Map<String, String>): HttpContentBean<GetHeartMatchInfoBean>

    /**
     * 拒绝配对
     */
    @GET("/coop/mobile/index.php")
    suspend fun refuseHeartMatchInfo(@QueryMap params: Map<String, String>): HttpContentBean<String>

    /**
     * 接受配对
     */
    @GET("/coop/mobile/index.php")
    suspend fun acceptHeartMatch(@QueryMap params: Map<String, String>): HttpContentBean<String>


}
