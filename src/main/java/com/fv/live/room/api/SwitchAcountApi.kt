/*
 * Declares account-switching calls that return Observables: a user info fetch, a ticket check
 * against a separate login script, and a shield setting on the shared endpoint.
 */
package com.fv.live.room.api

import com.hf.baselib.bean.UserBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface SwitchAcountApi {

    @POST("/coop/mobile/index.php")
    fun getUserInfo(@QueryMap map: Map<String, String>): Observable<HttpContentBean<UserBean>>

    @GET("/login_client.php")
    fun coopCheckTicket(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>

    @GET("/coop/mobile/index.php")
    fun setRommSwitchShield(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>
}
