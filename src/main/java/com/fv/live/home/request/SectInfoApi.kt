/*
 * Declares the sect info call as an RxJava Observable rather than a suspend function, taking its
 * query values from a HashMap.
 */
package com.fv.live.home.request

import com.fv.live.home.bean.SectInfoBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SectInfoApi {
    @GET("/api/live/sect")
    fun getSectInfo(@QueryMap map: HashMap<String, String>):Observable<HttpContentBean<SectInfoBean>>
}
