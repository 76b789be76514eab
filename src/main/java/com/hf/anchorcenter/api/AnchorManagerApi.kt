/*
 * Declares Retrofit calls, returned as RxJava Observables, that load the anchor's manager list and
 * clear a manager.
 */
package com.hf.anchorcenter.api

import com.hf.anchorcenter.bean.AnchorManagerBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AnchorManagerApi {
    /**
     * Same path as the other call; the caller's query map picks which server action runs.
     */
    @GET("/coop/mobile/index.php")
    fun getAnchorManagerList(@QueryMap map:MutableMap<String,String>):Observable<HttpContentBean<AnchorManagerBean>>

    @GET("/coop/mobile/index.php")
    fun clearAnchorManager(@QueryMap map: MutableMap<String, String>): Observable<HttpContentBean<String>>
}
