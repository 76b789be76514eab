/*
 * Declares the Retrofit endpoints for changing the bound mobile number, changing the password,
 * requesting an SMS code, and reading and binding the account's phone. The first three return
 * RxJava Observables. The last two are suspend functions that return the wrapped response
 * directly.
 */
package com.fv.live.settings.repository

import androidx.annotation.Keep
import com.fv.live.settings.bean.BindPhoneInfoBean
import com.fv.live.settings.bean.BundlePhoneBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

@Keep
interface BindPhoneApi{
    @FormUrlEncoded
    @POST("/changeMobile")
    fun changeMobile(@FieldMap params: Map<String, String>): Observable<HttpContentBean<String>>

    @FormUrlEncoded
    @POST("/modify/password")
    fun modefiPwd(@FieldMap params: Map<String, String>): Observable<HttpContentBean<String>>

    @FormUrlEncoded
    @POST("sms")
    fun getVerCode(@FieldMap param: Map<String, String>): Observable<HttpContentBean<String>>

    @GET("/coop/mobile/index.php")
    suspend fun getBindPhoneInfo(@QueryMap params: Map<String, String?>): HttpContentBean<BindPhoneInfoBean>

    /**
     * padapi goes into the URL query, while the map is sent as form fields in the request body.
     */
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun bindMobile(@Query("padapi") padapi: String, @FieldMap param: Map<String, String>): HttpContentBean<BundlePhoneBean>
}
