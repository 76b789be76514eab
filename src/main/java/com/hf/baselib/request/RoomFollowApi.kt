/*
 * Follow-related GET calls returned as Rx Observables. The first three share
 * /coop/mobile/index.php and differ only by the padapi value that RoomFollowRepository puts in the
 * query map. getFollowMap uses its own path and returns a FollowBatchResult.
 */
package com.hf.baselib.request

import com.hf.baselib.bean.FollowBatchResult
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RoomFollowApi {
    @GET("/coop/mobile/index.php")
    fun userFollowAdd(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>

    @GET("/coop/mobile/index.php")
    fun userFollowDel(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>

    @GET("/coop/mobile/index.php")
    fun getFollowStatus(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>

    @GET("/api/user/isFollowBatch")
    fun getFollowMap(@QueryMap map: Map<String, String>): Observable<HttpContentBean<FollowBatchResult>>
}
