/*
 * Provides three Observable calls on the index.php path, each sending its map as query parameters.
 * The two list calls have identical signatures and both yield List<WatchRoomInfo>, so the caller's
 * map is what tells them apart. getRoomTypeInfo returns the same RoomTypeBean as
 * RoomTypeApi.getRoomType, but through a root-relative path.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.RoomTypeBean
import com.fv.live.room.bean.WatchRoomInfo
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RoomSlideInfoApi {

    @GET("/coop/mobile/index.php")
    fun getRandRoomFollowListData(@QueryMap map: Map<String, String>): Observable<HttpContentBean<List<WatchRoomInfo>>>

    @GET("/coop/mobile/index.php")
    fun getRandRoomListData(@QueryMap map: Map<String, String>): Observable<HttpContentBean<List<WatchRoomInfo>>>

    @GET("/coop/mobile/index.php")
    fun getRoomTypeInfo(@QueryMap map: Map<String, String>): Observable<HttpContentBean<RoomTypeBean>>
}
