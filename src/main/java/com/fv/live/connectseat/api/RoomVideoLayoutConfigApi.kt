/*
 * Declares Retrofit calls to read the room video layout config, set the layout or sound, and
 * change a video seat. Each call sends its parameters as a query map and returns an RxJava
 * Observable of the wrapped response.
 */
package com.fv.live.connectseat.api

import com.fv.live.connectseat.bean.SetVideoLayoutSuccessBean
import com.fv.live.connectseat.bean.VideoLayoutConfigBean
import com.hf.baselib.net.bean.HttpContentBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RoomVideoLayoutConfigApi {

    /**
     * Only this call targets the mobile index endpoint; the other three use room video paths.
     */
    @GET("/coop/mobile/index.php")
    fun getLayoutConfig(@QueryMap map: Map<String, String>): Observable<HttpContentBean<VideoLayoutConfigBean>>

    @GET("/api/room/video/setVideoLayout")
    fun setVideoLayout(@QueryMap map: Map<String, String>): Observable<HttpContentBean<SetVideoLayoutSuccessBean>>

    @GET("/api/room/video/setVideoSound")
    fun setVideoSound(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>

    @GET("/api/room/video/changeVideoSeat")
    fun changeVideoSeat(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>
}
