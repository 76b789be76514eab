/*
 * Declares one Retrofit GET on /api/room/policedRoom that turns the caller's map into query
 * parameters and emits a VideoWallLiveBean list through an RxJava Observable.
 */
package com.fv.live.room.api

import com.hf.baselib.bean.VideoWallLiveBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface VideoWallInfoApi {
   //    /api/room/policedRoom
    @GET("/api/room/policedRoom")
    fun getVideoWall(@QueryMap param: MutableMap<String, String>): Observable<HttpContentBean<MutableList<VideoWallLiveBean>>>
}
