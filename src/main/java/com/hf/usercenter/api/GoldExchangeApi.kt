/*
 * Declares gold-exchange requests on the shared /coop/mobile/index.php path. Three are suspend
 * calls. getExchangeTaxInfo and userExchangeGold instead return RxJava Observables, so callers
 * subscribe to them rather than call them from a coroutine.
 */
package com.hf.usercenter.api

import com.hf.baselib.net.bean.HttpContentBean
import com.hf.usercenter.bean.GoldExchangeBean
import com.hf.usercenter.bean.GoldExchangeTaxBean
import com.hf.usercenter.bean.GoldExchangeVcodeBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GoldExchangeApi {

    @GET("/coop/mobile/index.php")
    suspend fun getAngelPayList(@QueryMap map: Map<String, String>): HttpContentBean<GoldExchangeBean>

    @GET("/coop/mobile/index.php")
    suspend fun getExchangeAuthCode(@QueryMap map: Map<String, String>): HttpContentBean<GoldExchangeVcodeBean>

    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    fun getExchangeTaxInfo(
        @Query("padapi") padapi: String,
        @FieldMap map: Map<String, String>,
    ): Observable<HttpContentBean<GoldExchangeTaxBean>>

    /**
     * No query parameter is declared, so anything this POST needs must sit in the form map and
     * travels in the body.
     */
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun userExchangeAuth(
        @FieldMap map: Map<String, String>,
    ): HttpContentBean<String>

    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    fun userExchangeGold(
        @Query("padapi") padapi: String,
        @FieldMap map: Map<String, String>,
    ): Observable<HttpContentBean<String>>
}
