/*
 * Declares two Rx Retrofit form posts for password recovery: one requests an SMS code and the
 * other resets the password, and both return a wrapped string.
 */
package com.hf.login.api

import androidx.annotation.Keep
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@Keep
interface ForgetPasswordApi {

    @FormUrlEncoded
    @POST("/forgot/sms")
    fun forgotSmsCode(@FieldMap map: Map<String, String>): Observable<HttpContentBean<String>>

    @FormUrlEncoded
    @POST("/forgot/reset")
    fun forgotReset(@FieldMap map: Map<String, String>): Observable<HttpContentBean<String>>

}
