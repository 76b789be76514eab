/*
 * Declares two GET calls to the same coop mobile index path that return Observables. They differ
 * only in the query maps the repository passes and in the response type.
 */
package com.fv.live.settings.repository

import com.fv.live.settings.bean.BlackListBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface BlackListApi {
    @GET("/coop/mobile/index.php")
    fun getBlackList(@QueryMap params: Map<String, String>): Observable<HttpContentBean<BlackListBean>>

    @GET("/coop/mobile/index.php")
    fun updateBlack(@QueryMap params: Map<String, String>): Observable<HttpContentBean<String>>
}
