/*
 * Declares the Retrofit service behind login and registration, mixing suspending calls that return
 * raw or wrapped bodies with Rx Observables. Several methods share the index.php path and differ
 * only by the query map the caller builds, so the map contents, not the method, pick the server
 * handler. Paths with a leading slash resolve from the host root, while the others resolve against
 * the base URL's directory.
 */
package com.hf.login.api

import androidx.annotation.Keep
import com.hf.baselib.bean.HfImTopListBean
import com.hf.baselib.bean.LoginSelectUserBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.login.bean.LoginBean
import com.hf.login.bean.ThirdLoginBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@Keep
interface LoginApi {

    /**
     * Returns the raw body as a nullable string, leaving parsing to the caller.
     */
    @GET("aPadPre.php")
    suspend fun preRegister(@QueryMap map: Map<String, String>): String?

    @FormUrlEncoded
    @POST("aPadReg.php")
    suspend fun register(@QueryMap queryMap: Map<String, String>, @FieldMap map: Map<String, String>): String?

    @GET("/login_client.php")
    suspend fun registerLoginClient(@QueryMap map: Map<String, String>): HttpContentBean<String>?

    @GET("index.php")
    fun coopLogin(@QueryMap map: Map<String, String>): Observable<HttpContentBean<ThirdLoginBean>>

    @FormUrlEncoded
    @POST("oauth")
    fun oauth(@FieldMap map: Map<String, String>): Observable<HttpContentBean<LoginBean>>

    @GET("/coop/mobile/index.php")
    suspend fun checkPreLogin(@QueryMap map: Map<String, String>): HttpContentBean<Any>

    @GET("aPadPre_test1.php")
    fun preLogin(@QueryMap map: Map<String, String>): Observable<String>

    /**
     * Sends both a query map and a form body, and the string response comes back unwrapped.
     */
    @FormUrlEncoded
    @POST("aPadLogin_test1.php")
    fun login(
        @QueryMap query: Map<String, String>,
        @FieldMap map: Map<String, String>
    ): Observable<String>

    @FormUrlEncoded
    @POST("index.php")
    fun loginCheck(
        @QueryMap queryMap: Map<String, String>,
        @FieldMap map: Map<String, String>
    ): Observable<HttpContentBean<String>>

    @GET("/login_client.php")
    fun loginClient(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>

    @GET("index.php")
    fun getUserInfo(@QueryMap map: Map<String, String>): Observable<HttpContentBean<UserBean>>

    @GET("index.php")
    fun getImTopList(@QueryMap map: Map<String, String>): Observable<HttpContentBean<HfImTopListBean>>

    @GET("index.php")
    fun selectUser(@QueryMap map: Map<String, String>): Observable<HttpContentBean<LoginSelectUserBean>>

    /**
     * Unlike smsLogin in GetVerifyCodeApi, this one is a GET that returns an unparsed string.
     */
    @GET("index.php")
    fun smsLogin(@QueryMap map: Map<String, String>): Observable<String>
}
