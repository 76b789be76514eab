/*
 * Declares suspend Retrofit calls that all send GET requests to the same path, so only the query
 * map decides which server action runs. Each call returns a nullable HttpContentBean, and the
 * declared type only tells the converter how to read the body. Callers must invoke them from a
 * coroutine.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.PaiPaiApplyListBean
import com.fv.live.room.bean.PaiPaiInviteBean
import com.fv.live.room.bean.PaiPaiUserState
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PaiPaiAPi {

    /**
     * Every entry in the caller's map is appended to the URL as a query parameter.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getPaiPaiApplyList(@QueryMap parameters: MutableMap<String, String>): HttpContentBean<PaiPaiApplyListBean>?

    @GET("/coop/mobile/index.php")
    suspend fun getPaiPaiInviteList(@QueryMap parameters: MutableMap<String, String>): HttpContentBean<List<PaiPaiInviteBean>>?

    @GET("/coop/mobile/index.php")
    suspend fun getPaiPaiUserState(@QueryMap parameters: MutableMap<String, String>): HttpContentBean<PaiPaiUserState>?

    @GET("/coop/mobile/index.php")
    suspend fun cancelApply(@QueryMap parameters: MutableMap<String, String>): HttpContentBean<String>?

}
