/*
 * Declares a suspending Retrofit GET, callable only from a coroutine. It sends a caller-built
 * query map and returns wrapped auto-enter-room content directly instead of an Observable.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.HomeAutoEnterRoomBeanContent
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * @des 大厅首页自动进入直播间
 */
interface HallAutoEnterRoomApi {

    @GET("/coop/mobile/index.php")
    suspend fun getHomeAutoEnterRoom(@QueryMap map: Map<String, String>): HttpContentBean<HomeAutoEnterRoomBeanContent>

}
