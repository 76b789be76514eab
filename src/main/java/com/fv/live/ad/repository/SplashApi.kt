/*
 * Declares the Retrofit endpoints used around the splash screen. All four hit the same path, so
 * the caller's map, through its padapi entry in this code, selects the server action. Three are
 * suspend calls returning a nullable wrapper. sendUAInfo posts form fields and returns an RxJava
 * Observable.
 */
package com.fv.live.ad.repository

import com.fv.live.ad.bean.IsNeedLogin
import com.fv.live.ad.bean.SplashAd
import com.hf.baselib.bean.SetTeenagerPwd
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * @Description 闪屏页接口
 */
interface SplashApi {

    @GET("/coop/mobile/index.php")
    suspend fun status(@QueryMap map: Map<String, String>
    ): HttpContentBean<SetTeenagerPwd>?

    @GET("/coop/mobile/index.php")
    suspend fun getAd(@QueryMap map: Map<String, String>
    ): HttpContentBean<SplashAd>?

    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    fun sendUAInfo(@FieldMap map: Map<String, String>): Observable<HttpContentBean<String>>

    @GET("/coop/mobile/index.php")
    suspend fun isNeedLogin(@QueryMap map: Map<String, String>
    ): HttpContentBean<IsNeedLogin>?
}
