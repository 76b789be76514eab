/*
 * Declares a Retrofit call that closes a live session by POSTing a query-parameter map to the
 * mobile index endpoint.
 */
package com.fv.live.connectseat.api

import com.hf.baselib.net.bean.HttpContentBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ConnectControlApi {

    @POST("/coop/mobile/index.php")
    fun closeLive(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>
}
