/*
 * Declares Retrofit endpoints that all hit the same path, /coop/mobile/index.php, so the query
 * parameters pick the operation. The tab config call passes everything in one map and returns an
 * RxJava Observable. The other three are suspend functions that take padapi separately plus a
 * params map and return a nullable HttpContentBean.
 */
package com.fv.live.gift.api

import com.fv.live.gift.bean.GiftEmpiricalBean
import com.fv.live.gift.bean.GiftTabInfoBean
import com.fv.live.gift.bean.UserUpgradeBean
import com.fv.live.gift.bean.WholeWheatWaveBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GiftApi {
    @GET("/coop/mobile/index.php")
    fun giftTabListConfig(@QueryMap map: Map<String, String>): Observable<HttpContentBean<GiftTabInfoBean>>

    @GET("/coop/mobile/index.php")
    suspend fun getUserUpgradeInfo(@Query("padapi") padapi: String, @QueryMap params: Map<String, String>): HttpContentBean<UserUpgradeBean>?

    @GET("/coop/mobile/index.php")
    suspend fun getGiftEmpirical(@Query("padapi") padapi: String, @QueryMap params: Map<String, String>): HttpContentBean<GiftEmpiricalBean>?

    @GET("/coop/mobile/index.php")
    suspend fun reportWholeWheatWave(@Query("padapi") padapi: String, @QueryMap params: Map<String, String>): HttpContentBean<WholeWheatWaveBean>?

}
