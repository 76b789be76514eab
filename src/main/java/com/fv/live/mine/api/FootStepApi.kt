/*
 * Retrofit endpoints for fetching and clearing the footstep list. Both use one path, so only the
 * query map tells the two requests apart.
 */
package com.fv.live.mine.api

import com.fv.live.mine.bean.FootStepBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface FootStepApi {
    @GET("/coop/mobile/index.php")
    fun getFootStepList(@QueryMap params: MutableMap<String, String>): Observable<HttpContentBean<FootStepBean>>
    @GET("/coop/mobile/index.php")
    fun clearFootStepList(@QueryMap params:MutableMap<String, String>):Observable<HttpContentBean<String>>
}
