/*
 * Rx Retrofit endpoints for the follow and fans lists, plus cancelling and adding a follow. All
 * four share one path, so the query map picks the operation.
 */
package com.fv.live.mine.api

import com.fv.live.mine.bean.MineFansBean
import com.fv.live.mine.bean.MineFollowBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MineFollowApi {
    @GET("/coop/mobile/index.php")
    fun getMineFollowList(@QueryMap params:MutableMap<String, String>):Observable<HttpContentBean<MineFollowBean>>
    @GET("/coop/mobile/index.php")
    fun getMineFansList(@QueryMap params:MutableMap<String, String>):Observable<HttpContentBean<MineFansBean>>
    /**
     * Both write calls reply with a plain String body wrapped in HttpContentBean.
     */
    @GET("/coop/mobile/index.php")
    fun cancelMineFollow(@QueryMap params:MutableMap<String, String>):Observable<HttpContentBean<String>>
    @GET("/coop/mobile/index.php")
    fun userFollowAdd(@QueryMap params:MutableMap<String, String>):Observable<HttpContentBean<String>>
}
