/*
 * Declares a suspending pair for auto-entering a room. One fetches AutoEnterRoomInfo and the other
 * returns a plain string, both sending query parameters to the shared endpoint.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.AutoEnterRoomInfo
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface TabHomeApi {

    @GET("/coop/mobile/index.php")
    suspend fun getAutoEnterRoomInfo(@QueryMap map: Map<String, String>): HttpContentBean<AutoEnterRoomInfo>?

    @GET("/coop/mobile/index.php")
    suspend fun refuseAutoEnterRoom(@QueryMap map: Map<String, String>): HttpContentBean<String>?

}
