/*
 * Declares a suspend GET for sect rankings, whose query map carries the type value set by the
 * repository.
 */
package com.fv.live.home.request

import com.fv.live.home.bean.SectRankInfoBean
import com.hf.baselib.net.bean.HttpContentBean
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SectRankApi {
    @GET("/api/sect/rank")
    suspend fun getSectRank(@QueryMap map: HashMap<String, String>): HttpContentBean<SectRankInfoBean>
}
