/*
 * Declares the Retrofit calls for loading pay options, creating an order and checking its status.
 * All three return a cold Observable, so no request is sent until it is subscribed.
 */
package com.fv.live.recharge.api

import com.fv.live.recharge.bean.CreateOrderResultBean
import com.fv.live.recharge.bean.PayInfoBean
import com.fv.live.recharge.bean.QueryOrderStatusResult
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RechargeApi {

    /**
     * All three calls use the same path, so the query map alone tells them apart.
     */
    @GET("/coop/mobile/index.php")
    fun getPayInfo(@QueryMap params: Map<String, String?>): Observable<HttpContentBean<PayInfoBean>>


    @GET("/coop/mobile/index.php")
    fun createOrder(@QueryMap params: Map<String, String?>): Observable<HttpContentBean<CreateOrderResultBean>>


    @GET("/coop/mobile/index.php")
    fun queryOrderStatus(@QueryMap params: Map<String, String?>): Observable<HttpContentBean<QueryOrderStatusResult>>

}
