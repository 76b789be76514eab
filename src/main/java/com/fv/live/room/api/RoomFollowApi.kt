/*
 * Declares two follow-related calls, both sending the map as query parameters. An RxJava list
 * fetch uses a REST-style path, and a suspending anchor lookup goes through the shared index.php
 * endpoint. The Observable sends nothing until it is subscribed, while the suspend call runs when
 * it is awaited.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.FollowLiveAnchorBean
import com.fv.live.room.bean.RoomFollowBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RoomFollowApi {

    @GET("/api/live/list")
    fun getRoomFollowList(@QueryMap map: Map<String, String>): Observable<HttpContentBean<RoomFollowBean>>

    @GET("/coop/mobile/index.php")
    suspend fun getFollowLiveAnchor(@QueryMap map: Map<String, String>): HttpContentBean<FollowLiveAnchorBean>?

}
