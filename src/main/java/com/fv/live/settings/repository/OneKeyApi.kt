/*
 * Declares the two RxJava GET calls for the one-key setting: reading it takes no parameters, while
 * setting it takes a query map. @Keep keeps code shrinking from removing the interface.
 */
package com.fv.live.settings.repository

import androidx.annotation.Keep
import com.fv.live.settings.bean.OneKeyContentBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

@Keep
interface OneKeyApi {
    @GET("/api/im/rc/getOneKey")
    fun getOneKeyStatus(): Observable<HttpContentBean<OneKeyContentBean>>

    @GET("/api/im/rc/setOneKey")
    fun setOneKey(@QueryMap params: Map<String, String>): Observable<HttpContentBean<String>>
}
