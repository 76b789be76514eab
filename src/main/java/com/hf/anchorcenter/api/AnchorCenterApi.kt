/*
 * Declares Retrofit suspend calls that fetch anchor center data and pre-live data, each wrapped in
 * HttpContentBean.
 */
package com.hf.anchorcenter.api

import com.hf.anchorcenter.bean.AnchorCenterBean
import com.hf.baselib.bean.PreLiveBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AnchorCenterApi {
    /**
     * Both calls share one path, so the query map alone picks the server action.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getAnchorCenterInfo(@QueryMap map:MutableMap<String,String>):HttpContentBean<AnchorCenterBean>
    @GET("/coop/mobile/index.php")
    suspend fun getPreLive(@QueryMap map:MutableMap<String,String>): HttpContentBean<PreLiveBean>
}
