/*
 * Retrofit declaration of the app-info GET on /coop/mobile/index.php; the query map's padapi entry
 * picks the server handler, and the response arrives as an Rx Observable.
 */
package com.hf.baselib.request

import com.hf.baselib.bean.GetInfoConfigBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface GetInfoApi {
    @GET("/coop/mobile/index.php")
    fun getAppInfo(@QueryMap params: Map<String, String>): Observable<HttpContentBean<GetInfoConfigBean>>
}
