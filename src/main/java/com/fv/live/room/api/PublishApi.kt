/*
 * Declares Retrofit calls returning RxJava Observables of HttpContentBean payloads. Every call
 * except grSmallVideoAdd goes to /coop/mobile/index.php, so the parameter map decides the server
 * action. createLive alone sends its map as a form-encoded POST body, and grSmallVideoAdd takes no
 * parameters at all.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.AnchorLiveAttrBean
import com.fv.live.room.bean.CreateLiveResultBean
import com.fv.live.room.bean.LiveAttributeBean
import com.fv.live.room.bean.LivePosterBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PublishApi {

    @GET("/coop/mobile/index.php")
    fun getLiveAttribute(@QueryMap parameters: HashMap<String, String>): Observable<HttpContentBean<LiveAttributeBean>>

    /**
     * Retrofit requires FormUrlEncoded for FieldMap, so these values go in the request body rather
     * than the URL.
     */
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    fun createLive(@FieldMap parameters: Map<String, String>): Observable<HttpContentBean<CreateLiveResultBean>>

    @GET("/api/room/grVideoAdd")
    fun grSmallVideoAdd(): Observable<HttpContentBean<String>>

    @GET("/coop/mobile/index.php")
    fun closeLive(@QueryMap parameters: Map<String, String>): Observable<HttpContentBean<String>>

    /**
     * Parses into the same CreateLiveResultBean type as createLive.
     */
    @GET("/coop/mobile/index.php")
    fun checkLive(@QueryMap parameters: Map<String, String>): Observable<HttpContentBean<CreateLiveResultBean>>

    @GET("/coop/mobile/index.php")
    fun getSetAndGetPoster(@QueryMap parameters: HashMap<String, String>): Observable<HttpContentBean<LivePosterBean>>

    /**
     * 读取主播属性
     */
    @GET("/coop/mobile/index.php")
    fun getAnchorAttribute(@QueryMap parameters: HashMap<String, String>): Observable<HttpContentBean<AnchorLiveAttrBean>>

}
