/*
 * Declares a Retrofit GET endpoint that fetches pop-up activity data as an RxJava Observable.
 */
package com.fv.live.adsystem.ui.api

import com.fv.live.adsystem.ui.bean.GetActivitiesBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 *  人频弹窗接口
 * */
interface ActivitiesDataApi {

    /**
     * Every query parameter comes from the caller's map, and none are fixed here.
     */
    @GET("/coop/mobile/index.php")
    fun getEventPop(@QueryMap map:MutableMap<String,String>):Observable<HttpContentBean<GetActivitiesBean>>
}
