/*
 * Declares Retrofit calls returning RxJava Observables. Two use the /api/room/poster paths, and
 * two share /coop/mobile/index.php, where the query map selects the action. No request is sent
 * until an Observable is subscribed.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.PosterListWrapBean
import com.fv.live.room.bean.TeenagerVideoListBean
import com.fv.live.room.bean.TennAgerVideoBeanInfo
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PosterSettingApi {

    /**
     * 查看主播海报
     */
    @GET("/api/room/poster/list")
    fun getAnchorPosters(@QueryMap parameters: MutableMap<String, String>): Observable<HttpContentBean<PosterListWrapBean>>

    /**
     * Uses the same path as getlivelistnew, so only the query parameters tell the two calls apart.
     */
    @GET("/coop/mobile/index.php")
    fun getliveVideoInfo(@QueryMap hashMap: MutableMap<String, String>): Observable<HttpContentBean<TennAgerVideoBeanInfo>>

    @GET("/coop/mobile/index.php")
    fun getlivelistnew(@QueryMap hashMap: MutableMap<String, String>): Observable<HttpContentBean<TeenagerVideoListBean>>


    @GET("/api/room/poster/using")
    fun usePoster(@QueryMap parameters: MutableMap<String, String>): Observable<HttpContentBean<String>>

}
