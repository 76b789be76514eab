/*
 * Fetches short-video page data as a cold Observable. The GET runs on every subscription, with the
 * caller's map sent as query parameters.
 */
package com.fv.live.room.api

import com.hf.baselib.bean.PlayVideoPageBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ShortVideoInfoApi {

    @GET("/coop/mobile/index.php")
    fun getShortVideoInfo(@QueryMap map: Map<String, String>): Observable<HttpContentBean<PlayVideoPageBean>>
}
