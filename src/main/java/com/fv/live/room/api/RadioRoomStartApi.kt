/*
 * Declares one suspending GET call that sends the caller's map as query parameters and returns a
 * wrapped string.
 */
package com.fv.live.room.api

import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RadioRoomStartApi {

    @GET("/coop/mobile/index.php")
    suspend fun setRadioRoomTitle(@QueryMap map: Map<String, String>): HttpContentBean<String>?
}
