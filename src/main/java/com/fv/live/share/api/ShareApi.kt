/*
 * Declares Retrofit suspend GET calls. Each takes a query map built by the caller and returns a
 * body wrapped in HttpContentBean.
 */
package com.fv.live.share.api

import com.hf.baselib.bean.ImFriendBean
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ShareApi {
    @GET("/api/share/contents")
    suspend fun getShareContents(@QueryMap map: MutableMap<String, String>): HttpContentBean<ShareBean>

    /**
     * This call and the next share one path. They differ only in the query values the caller sends
     * and the type the response is parsed into.
     */
    @GET("/coop/mobile/index.php")
    suspend fun shareToIm(@QueryMap map: MutableMap<String, String>): HttpContentBean<String>

    @GET("/coop/mobile/index.php")
    suspend fun getImMyFrendList(@QueryMap map: MutableMap<String, String>): HttpContentBean<ImFriendBean>
}
