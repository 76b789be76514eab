/*
 * Declares Rx Retrofit calls for SMS verification. Each call selects its server handler through a
 * padapi value fixed in the relative path.
 */
package com.hf.login.api

import androidx.annotation.Keep
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.login.bean.SMSLoginBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@Keep
interface GetVerifyCodeApi {

    @FormUrlEncoded
    @POST("index.php?padapi=auth-getVerifyCodeType.php")
    fun getVerCodeType(@FieldMap map: Map<String, String>): Observable<HttpContentBean<String>>

    /**
     * This is a GET, so the map goes into the query string rather than a form body.
     */
    @GET("index.php?padapi=auth-getAuthCode.php")
    fun getVerCode(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<String>>

    @FormUrlEncoded
    @POST("index.php?padapi=auth-smsLogin.php")
    fun smsLogin(@FieldMap map: Map<String, String>): Observable<HttpContentBean<SMSLoginBean>>

}
