/*
 * Declares the three find-feature calls as GET requests on one identical path. Because the path
 * never differs, only the padapi entry in each query map tells them apart.
 */
package com.fv.live.home.request

import com.fv.live.home.bean.FindFilterInfo
import com.fv.live.home.bean.FindInfoBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface FindApi {
    @GET("/coop/mobile/index.php")
    suspend fun getFindFilterData(@QueryMap map:Map<String,String>): HttpContentBean<FindFilterInfo>

    @GET("/coop/mobile/index.php")
    suspend fun getFindHomeData(@QueryMap map:Map<String,String>): HttpContentBean<List<FindInfoBean>>

    @GET("/coop/mobile/index.php")
    suspend fun setFindFilterData(@QueryMap map:Map<String,String>): HttpContentBean<String>
}
