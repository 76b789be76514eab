/*
 * Declares a Retrofit GET that fetches connected-user info from the mobile index endpoint, passing
 * every parameter through the query map.
 */
package com.fv.live.connectseat.api

import com.fv.live.connectseat.bean.ConnectUserInfoBean
import com.hf.baselib.net.bean.HttpContentBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ConnectSequenceApi {

    @GET("/coop/mobile/index.php")
    fun getConnectUserInfo(@QueryMap map: Map<String, String>): Observable<HttpContentBean<ConnectUserInfoBean>>
}
