/*
 * Rx Retrofit endpoints for bill history: a day list for the time filter and four record lists.
 * Each Observable sends its request only when subscribed.
 */
package com.fv.live.mine.api

import com.fv.live.mine.bean.BillTimeFilterBean
import com.fv.live.mine.bean.MineBillBean
import com.fv.live.mine.bean.MineBillRechargeBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MineBillApi {
    /**
     * Fixed path with no parameters, unlike the list calls that share the index path.
     */
    @GET("/api/user/bill/dayList")
    fun getBillDayList():Observable<HttpContentBean<BillTimeFilterBean>>
    @GET("/coop/mobile/index.php")
    fun getBillRechargeList(@QueryMap params:MutableMap<String, String>):Observable<HttpContentBean<MineBillRechargeBean>>
    /**
     * Income, send and use lists share the MineBillBean reply type, while recharge alone uses
     * MineBillRechargeBean.
     */
    @GET("/coop/mobile/index.php")
    fun getBillIncomeList(@QueryMap params:MutableMap<String, String>):Observable<HttpContentBean<MineBillBean>>
    @GET("/coop/mobile/index.php")
    fun getBillSendList(@QueryMap params:MutableMap<String, String>):Observable<HttpContentBean<MineBillBean>>
    @GET("/coop/mobile/index.php")
    fun getBillUseList(@QueryMap params:MutableMap<String, String>):Observable<HttpContentBean<MineBillBean>>
}
