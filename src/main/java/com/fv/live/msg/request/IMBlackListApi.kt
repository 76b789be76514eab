/*
 * Declares one suspending Retrofit GET on the shared index.php path; callers supply every query
 * parameter and must call it from a coroutine.
 */
package com.fv.live.msg.request

import com.fv.live.msg.bean.IMSysBlackListBean
import com.hf.baselib.net.bean.HttpContentBean

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface IMBlackListApi {
    @GET("/coop/mobile/index.php")
    suspend fun getConversationBlackList(
        @QueryMap map: HashMap<String, String>
    ): HttpContentBean<IMSysBlackListBean>
}
