/*
 * Rx Retrofit endpoints that list and clear managers. Both share one path, so the query map picks
 * the operation.
 */
package com.fv.live.mine.api

import com.fv.live.mine.bean.MineManagerBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MineManagerApi {
    @GET("/coop/mobile/index.php")
    fun getMineManagerList(@QueryMap params:MutableMap<String, String>):Observable<HttpContentBean<MineManagerBean>>
    @GET("/coop/mobile/index.php")
    fun clearMineManager(@QueryMap params:MutableMap<String, String>):Observable<HttpContentBean<String>>
}
